// Stand-in for androidx DialogFragment under its obfuscated name (c).
package androidx.fragment.app;

public class c extends DialogFragment {
}
