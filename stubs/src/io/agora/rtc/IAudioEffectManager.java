// Stand-in for Agora's IAudioEffectManager (io.agora.rtc): only the member this app calls.
package io.agora.rtc;

public interface IAudioEffectManager {

    int setEffectsVolume(double volume);
}
