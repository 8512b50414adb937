package com.garnovan.taxi.android.driver.lib.core_impl.voice;

// Этот класс представляет состояния голосовых сообщений.
public enum EnumCustomerVoiceMessageState {
    // Сообщение не было обработано.
    IDLE,
    // Сообщение проигрывается.
    PLAYING,
    // Сообщение было прослушано.
    AUDITION;
}
