/*
 * Starts fetching the CameraX process camera provider on the first request and publishes it
 * through LiveData. Every observer of this ViewModel, including one that returns after a
 * configuration change, gets the same provider.
 */
package com.selrizo.lorneto.scanner;

import android.app.Application;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

/** Hands out the process camera provider once it is ready. */
public final class CameraXViewModel extends AndroidViewModel {
  private MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;

  public CameraXViewModel(@NonNull Application application) {
    super(application);
  }

  public LiveData<ProcessCameraProvider> getProcessCameraProvider() {
    // Built once per ViewModel; later calls return the same LiveData without requesting the
    // provider again.
    if (cameraProviderLiveData == null) {
      cameraProviderLiveData = new MutableLiveData<>();
      ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(getApplication());
      // The listener runs on the main executor, as setValue requires. If the future fails, the
      // error is only logged and the LiveData never gets a value.
      future.addListener(() -> {
        try {
          cameraProviderLiveData.setValue(future.get());
        } catch (ExecutionException | InterruptedException e) {
          Log.e("CameraXViewModel", "Unhandled exception", e);
        }
      }, ContextCompat.getMainExecutor(getApplication()));
    }
    return cameraProviderLiveData;
  }
}
