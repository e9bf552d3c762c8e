// Stand-in for the B4A runtime's MediaPlayerWrapper, on android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    /**
     * Ignores eventName, so no Complete event is ever raised, while B4A's Initialize2 raises one
     * when playback ends.
     */
    public void Initialize2(BA ba, String eventName) {
        setObject(new MediaPlayer());
    }

    public void Load(String dir, String fileName) throws IOException {
        getObject().reset();
        if (dir.equals(File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                getObject().setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            getObject().setDataSource(new java.io.File(dir, fileName).getPath());
        }
        getObject().prepare();
    }

    public void Play() {
        getObject().start();
    }
}
