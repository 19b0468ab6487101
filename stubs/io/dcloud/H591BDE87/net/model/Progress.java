// Stand-in for the app's copy of OkGo 3's Progress: the state of one download.
package io.dcloud.H591BDE87.net.model;

public class Progress {

    public long currentSize;
    public long totalSize = -1;
    public Throwable exception;
}
