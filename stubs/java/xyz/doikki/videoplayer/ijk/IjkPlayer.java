// Stand-in for DKPlayer's ijk module IjkPlayer (not served; ijkplayer is native): the served AndroidMediaPlayer under the ijk name
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

public class IjkPlayer extends AndroidMediaPlayer {
    public IjkPlayer(Context context) {
        super(context);
    }
}
