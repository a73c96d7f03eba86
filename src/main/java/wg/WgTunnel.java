package wg;

import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.LineInfo;

/**
 * A WireGuard tunnel to one line; setState brings it up or down (TOGGLE flips it).
 */
public class WgTunnel implements Tunnel {
    private final LineInfo line;
    /**
     * Starts DOWN; only onStateChange changes it.
     */
    private State state = State.DOWN;

    WgTunnel(LineInfo line) {
        this.line = line;
    }

    @Override
    public String getName() {
        return line.getName();
    }

    @Override
    public void onStateChange(State newState) {
        state = newState;
    }

    public State getState() {
        return state;
    }

    public State setState(State newState) {
        if (newState == State.TOGGLE) {
            // TOGGLE is resolved against the current state, so setState never stores TOGGLE
            // itself.
            newState = state == State.UP ? State.DOWN : State.UP;
        }
        onStateChange(newState);
        // Returns the state now stored, which is UP or DOWN.
        return state;
    }
}
