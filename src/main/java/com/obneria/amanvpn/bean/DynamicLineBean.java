/*
 * Gson reads the reply into four FileBean entries, one per line file, and each holds a file
 * address and a numeric version. An entry missing from the reply stays null, while the string
 * getters of FileBean fall back to "".
 */
package com.obneria.amanvpn.bean;

/**
 * Reply of v2/server/lines: the address and version of each of the four line files.
 */
public class DynamicLineBean extends BaseBean {
    private FileBean lines;
    private FileBean video;
    private FileBean game;
    private FileBean p2p;

    public FileBean getLines() {
        return lines;
    }

    public FileBean getVideo() {
        return video;
    }

    public FileBean getGame() {
        return game;
    }

    public FileBean getP2p() {
        return p2p;
    }

    public static class FileBean extends BaseBean {
        private String file;
        private long version;

        public String getFile() {
            return file == null ? "" : file;
        }

        public long getVersion() {
            return version;
        }
    }
}
