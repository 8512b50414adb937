package com.soltadex.core.lib.api.sound;

/*
* Interface for all entities which will be used with ISound
*/
public interface ISoundEntity {
    /**
     * The raw id names the source resource; the sound id is stored back through setSoundId.
     */
    int getSoundRawId();
    int getSoundId();
    void setSoundId(int id);
}
