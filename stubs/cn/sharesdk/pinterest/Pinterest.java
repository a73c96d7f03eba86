// Stand-in for ShareSDK's Pinterest platform: its name.
package cn.sharesdk.pinterest;

public class Pinterest {

    public static final String NAME = "Pinterest";

    private Pinterest() {
    }
}
