/*
 * Packages a StillCapture.Attempt and its StillCapture as a Runnable. When run, it invokes one of
 * two Attempt timeout handlers, passing the attempt first and the capture second.
 */
package com.zoho.scanner.engine.camera.capture;

public final class AttemptRunnable implements Runnable {
    public final StillCapture $capture;
    public final StillCapture.Attempt $attempt;
    // Selects which timeout handler run() invokes.
    public final int kind;

    public AttemptRunnable(StillCapture.Attempt attempt, StillCapture stillCapture, int i) {
        this.kind = i;
        this.$attempt = attempt;
        this.$capture = stillCapture;
    }

    @Override
    public final void run() {
        // Kind 0 runs the image timeout handler; any other value runs the total timeout handler.
        switch (this.kind) {
            case 0:
                StillCapture.Attempt.failOnImageTimeout(this.$attempt, this.$capture);
                return;
            default:
                StillCapture.Attempt.failOnTotalTimeout(this.$attempt, this.$capture);
                return;
        }
    }
}
