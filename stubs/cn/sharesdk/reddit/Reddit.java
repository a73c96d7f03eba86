// Stand-in for ShareSDK's Reddit platform: its name.
package cn.sharesdk.reddit;

public class Reddit {

    public static final String NAME = "Reddit";

    private Reddit() {
    }
}
