package com.obneria.amanvpn.common;

/**
 * Paths of the four line files (countries, games, video, P2P) on the API host, and the protocols.
 */
public class CommConfig {
    /**
     * Paths are relative, so each of the four files is fetched on its own from the API host.
     */
    public static final String LINES_DATA_PATH = "lines/lines_data.json";
    public static final String LINES_GAME_DATA_PATH = "lines/lines_game.json";
    public static final String LINES_VIDEO_DATA_PATH = "lines/lines_video.json";
    public static final String LINES_P2P_DATA_PATH = "lines/lines_p2p.json";

    /**
     * The tunnel protocols of the main screen; type is the value stored in LineRepository.
     */
    public enum Protocol {
        /**
         * The type strings are what gets stored, so renaming one would stop stored values from
         * matching.
         */
        NINE("nine"),
        WIRE_GUARD("wireguard");

        private final String type;

        Protocol(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
