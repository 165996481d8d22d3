/*
 * Collects Camera2 CaptureRequest keys and values into a mutable options object and wraps them as
 * RequestOptions. Options are added one at a time through addOption, or copied from an existing
 * config by a callback set up in create.
 */
package D;

import app.scanner.callbacks.DispatchCallback;

import cameracore.ConfigBuilder;

import captureoptions.CaptureOptionKeys;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.o0_2;
import androidx.camera.core.impl.s0_2;

import requestoptions.RequestOptions;

public final class CaptureRequestOptionsBuilder implements ConfigBuilder {
   public final o0_2 options;
   public final int kind;

   public CaptureRequestOptionsBuilder(int capacity) {
      this.kind = capacity;
      // Both kinds start from the same empty options object; kind is read only by
      // getMutableConfig.
      switch(capacity) {
         case 1:
            this.options = o0_2.k();
            break;
         default:
            this.options = o0_2.k();
      }

   }

   public static CaptureRequestOptionsBuilder create(U_2 config) {
      CaptureRequestOptionsBuilder builder = new CaptureRequestOptionsBuilder(0);
      // The callback receives both the new builder and the source config.
      config.b(new DispatchCallback(1, builder, config));
      return builder;
   }

   public RequestOptions buildOptions() {
      return new RequestOptions(s0_2.i(this.options));
   }

   @Override
   public final n0_2 getMutableConfig() {
      switch(this.kind) {
         case 0:
            throw null;
         default:
            throw null;
      }
   }

   public void addOption(CaptureRequest.Key option, Object value, T_2 mode) {
      // The key is first turned into a config option by CaptureOptionKeys, then stored with its
      // value under the given mode.
      c_2 config = CaptureOptionKeys.createOption(option);
      this.options.p(config, mode, value);
   }
}
