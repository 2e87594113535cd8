package io.agora.rtc.mediaio;

/**
 * Stand-in for the Agora RTC SDK's video sink (a device and media SDK that is not rebuilt here):
 * only the name, which the app's camera contract takes as a parameter.
 */
public interface IVideoSink {
}
