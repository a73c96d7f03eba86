// Stand-in for Play Core's install state (never produced, as the stand-in installs nothing).
package com.google.android.play.core.install;

public abstract class InstallState {

    public abstract int installStatus();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();
}
