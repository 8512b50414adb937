/*
 * Controls volume and loads, plays, loops and stops sound entities, with a final release call.
 */
package com.soltadex.core.lib.api.sound;

public interface ISound {
    int getVolume();
    int getMaxVolume();
    void setVolume(int volume);
    void loadSound(ISoundEntity entity);
    void stop(ISoundEntity entity);
    void play(ISoundEntity entity);
    void play(ISoundEntity entity, boolean isLooped);
    void release();
}
