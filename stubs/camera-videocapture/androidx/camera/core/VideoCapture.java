// Stand-in for the old androidx.camera.core.VideoCapture (camera-core before 1.2), not in the served CameraX: only the members this app calls.
package androidx.camera.core;

import android.util.Size;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import java.io.File;
import java.util.concurrent.Executor;

/**
 * A video use case with no camera behind it: no frames are recorded, and every recording ends
 * at once with onError(ERROR_INVALID_CAMERA) on the given executor.
 */
public final class VideoCapture extends UseCase {
    public static final int ERROR_INVALID_CAMERA = 5;

    private VideoCapture() {
        super(new EmptyConfig());
    }

    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        return null;
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        return null;
    }

    public void startRecording(OutputFileOptions outputFileOptions, Executor executor, OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "No camera to record from", null));
    }

    /**
     * Does nothing in this stub, unlike the library, which ends the running recording and then
     * calls onVideoSaved.
     */
    public void stopRecording() {
    }

    private static final class EmptyConfig implements UseCaseConfig<VideoCapture> {
        @Override
        public Config getConfig() {
            return OptionsBundle.emptyBundle();
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileResults {
        private OutputFileResults() {
        }
    }

    public static final class OutputFileOptions {
        private OutputFileOptions() {
        }

        public static final class Builder {
            public Builder(File file) {
            }

            public OutputFileOptions build() {
                return new OutputFileOptions();
            }
        }
    }

    public static final class Builder {
        /**
         * Each builder setting is dropped in this stub, unlike the library, which applies it to
         * the use case's config.
         */
        public Builder setBitRate(int bitRate) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
