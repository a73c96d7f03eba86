// Stand-in for androidx FragmentPagerAdapter under its obfuscated name (n).
package androidx.fragment.app;

public abstract class n extends FragmentPagerAdapter {
    public n(FragmentManager fm) {
        super(fm);
    }
}
