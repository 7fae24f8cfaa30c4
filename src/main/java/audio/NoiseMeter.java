/*
 * Starts a microphone recording whose audio is thrown away, so that the recorder's amplitude can
 * be polled. start() must run before recorder is read, and the caller owns stopping and releasing
 * it.
 */
package audio;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Microphone level meter for the blow mode. While recorder is running, its getMaxAmplitude()
 * gives the loudest level since the last call; Fire_Screen stops and releases it.
 */
public class NoiseMeter {
    public MediaRecorder recorder;

    /**
     * Records from the microphone into /dev/null. When the recorder can't be prepared, recorder
     * stays null and IllegalStateException is thrown.
     */
    public void start() {
        // A second call while recording leaves the running recorder as it is.
        if (recorder != null) {
            return;
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // Only the amplitude is used, so the encoded audio goes nowhere.
        mediaRecorder.setOutputFile("/dev/null");
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            mediaRecorder.release();
            throw new IllegalStateException(e);
        }
        mediaRecorder.start();
        // The field is set only after start() returns, so a failed prepare or start leaves it
        // null.
        recorder = mediaRecorder;
    }
}
