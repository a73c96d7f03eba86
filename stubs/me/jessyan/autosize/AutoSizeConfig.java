// Stand-in for AndroidAutoSize's AutoSizeConfig: holds the settings the app makes.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private onAdaptListener listener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Fragments are not adapted by this stand-in, only CustomAdapt activities.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    onAdaptListener getOnAdaptListener() {
        return listener;
    }
}
