/*
 * Applies a new AudioAttributesCompat to the player behind mImpl.a. It converts the attributes
 * into a c1.c_2 and, only when they differ from the player's current ones, sends them to matching
 * components and to every listener. It then resets the focus manager's attributes, picks a command
 * from play-when-ready and the playback state, hands both to the player, and posts a g0_2 when
 * wrapper.m is nonzero.
 */
package androidx.media2.player;

import androidx.media.AudioAttributesCompat;

import java.util.Iterator;

public class AudioAttributesTask extends k_2.k_3 {
    public final k_2 mImpl;
    public final AudioAttributesCompat mAudioAttributes;

    public AudioAttributesTask(k_2 impl, int i, boolean b, AudioAttributesCompat audioAttributesCompat) {
        // The qualified super call runs the k_2.k_3 constructor with impl as its enclosing
        // instance, which must happen before the fields below are assigned.
        impl.super(i, b);
        this.mImpl = impl;
        this.mAudioAttributes = audioAttributesCompat;
    }

    @Override
    public void a() {
        h0_2 wrapper = this.mImpl.a;
        AudioAttributesCompat audioAttributesCompat = this.mAudioAttributes;
        int playerCommand = 1;
        wrapper.l = true;
        a1.b0_2 player = wrapper.g;
        // Content type, flags and usage are copied out of the compat object; the fourth argument
        // is always null.
        c1.c_2 attributes = new c1.c_2(audioAttributesCompat.getContentType(), audioAttributesCompat.mImpl.getFlags(), audioAttributesCompat.getUsage(), null);
        player.t();
        // Equal attributes skip the whole update, so setting the same attributes twice sends no
        // messages and calls no listeners.
        if (!c2.v_2.a(player.s, attributes)) {
            player.s = attributes;
            for (a1.y_2 component : player.b) {
                // Only components whose u() returns 1 receive message 3 carrying the attributes.
                if (component.u() == 1) {
                    a1.x_2 message = player.c.g(component);
                    message.e(3);
                    c2.a_2.d(!message.h);
                    message.e = attributes;
                    message.c();
                }
            }
            // After the components, every entry in player.g gets A with the same attributes
            // object.
            Iterator iterator = player.g.iterator();
            while (iterator.hasNext()) {
                ((c1.g_2) iterator.next()).A(attributes);
            }
        }
        c1.e_2 focusManager = player.m;
        boolean playWhenReady = player.j();
        int playbackState = player.k();
        // Resets the focus attributes, then picks the command from play-when-ready and the playback state.
        selectCommand:
        {
            // When d_4 is already null this reset block is skipped, and the checks below decide
            // alone; for example, playWhenReady true in state 3 still ends in focusManager.b().
            if (!c2.v_2.a(focusManager.d_4, null)) {
                focusManager.d_4 = null;
                focusManager.f = 0;
                c2.a_2.b(true, "Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.");
                if (playWhenReady && (playbackState == 2 || playbackState == 3)) {
                    playerCommand = focusManager.b();
                    break selectCommand;
                }
            }
            // With playWhenReady false the command is -1. In state 1 with playWhenReady true it
            // keeps its initial 1, and other states ask focusManager.b().
            if (playbackState == 1) {
                if (!playWhenReady) {
                    playerCommand = -1;
                }
            } else if (playWhenReady) {
                playerCommand = focusManager.b();
            } else {
                playerCommand = -1;
            }
        }
        // The play-when-ready value is read again here rather than reusing playWhenReady, and is
        // passed together with the chosen command.
        player.s(player.j(), playerCommand);
        int sessionValue = wrapper.m;
        // Zero means there is nothing to post.
        if (sessionValue != 0) {
            wrapper.h.post(new g0_2(wrapper.i, sessionValue));
        }
    }
}
