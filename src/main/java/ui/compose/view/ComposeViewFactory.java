/*
 * Puts composable content into a ComposeContainer by reusing or creating a ComposeHostView as its
 * child and attaching a WrappedComposition to it. The first call in the process also starts a
 * coroutine on the main UI context that observes global snapshot applies through a channel, before
 * any composition is made. The composition is cached as a tag on the host view, so later calls for
 * the same view replace only its content and refresh its context and frame-end scheduler.
 */
package ui.compose.view;

import android.view.View;
import android.view.ViewGroup;

import api.responsemeta.ChannelFactory;
import api.responsemeta.CoroutineLauncher;

import app.db.query.CompositionParent;
import app.db.query.Flow2;
import app.flow.IndexedCallback;

import channels.SignalChannel;

import composables.ContentBlock;

import composition.RootHolder;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

import scopes.CoroutineScopeFactory;

import snapshots.GlobalSnapshot;

public abstract class ComposeViewFactory {
    /**
     * Used for every host view this factory adds to a container.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    public static final WrappedComposition getOrCreateComposeView(ComposeContainer parent, ComposeViewContext context, ContentBlock content) {

        // --- One-time initialization ---
        if (GlobalSnapshotInit.started.compareAndSet(false, true)) {
            // The channel carries apply notifications from the listener below to the observer
            // coroutine launched on the main UI context.
            SignalChannel channel = ChannelFactory.create(
                    1,
                    6,
                    null
            );
            CoroutineLauncher.launch(
                    CoroutineScopeFactory.scopeOf((CoroutineContext) UiContexts.main.getValue()),
                    null,
                    null,
                    new GlobalSnapshotObserver(channel, null),
                    3
            );
            IndexedCallback listener = new IndexedCallback(channel, 9);
            synchronized (GlobalSnapshot.lock) {
                // plus returns a new list, which replaces the observer list while the snapshot
                // lock is held.
                GlobalSnapshot.applyObservers = CollectionsKt.plus((Collection) GlobalSnapshot.applyObservers, listener);
                Unit unit = Unit.INSTANCE;
            }
            // Advanced only after the listener is registered.
            GlobalSnapshot.advance();
        }

        // --- Reuse or create the host view ---
        ComposeHostView androidComposeView;
        // Only a first child that is a ComposeHostView is reused; any other child leads to a new
        // host view being added.
        if (parent.getChildCount() > 0) {
            View reused = parent.getChildAt(0);
            if (reused instanceof ComposeHostView) {
                androidComposeView = (ComposeHostView) reused;
            } else {
                androidComposeView = null;
            }
            if (androidComposeView != null) {
                androidComposeView.setComposeViewContext(context);
            } else {
                androidComposeView = null;
            }
        } else {
            parent.removeAllViews();
            androidComposeView = null;
        }

        if (androidComposeView == null) {
            androidComposeView = new ComposeHostView(parent.getContext(), context);
            parent.addView(androidComposeView.getView(), WRAP_CONTENT_PARAMS);
        }

        // --- Store context ---
        androidComposeView.setComposeViewContext(context);

        // When the container already has a context, this context is retained and the host view
        // records that the retain happened during this setup.
        if (parent.getComposeViewContext$ui() != null) {
            context.retain();
            androidComposeView.setComposeViewContextIncrementedDuringInit$ui(true);
        }

        // --- Attach to composition ---
        CompositionLocal applier = CompositionLocals.localHolder;
        Object tag = androidComposeView.getTag(2131365228);

        // The composition lives as a tag on the host view, so a reused view keeps its existing
        // composition.
        WrappedComposition wrappedComposition = tag instanceof WrappedComposition ? (WrappedComposition) tag : null;

        if (wrappedComposition == null) {
            // A new composition is built from the host view's root and the context's parent.
            RootHolder provider = new RootHolder(androidComposeView.getRoot());
            CompositionParent QViewComposer = context.parent;
            Flow2 flow = new Flow2(QViewComposer, provider);
            wrappedComposition = new WrappedComposition(androidComposeView, flow);
            androidComposeView.setTag(2131365228, wrappedComposition);
        }

        // Runs on every call, for new and reused compositions alike.
        wrappedComposition.setContent(content);

        CompositionParent composer = context.parent;
        // A fresh scheduler is installed on each call, bound to the current context's parent.
        androidComposeView.setFrameEndScheduler$ui(new FrameEndScheduler(composer));

        return wrappedComposition;
    }
}
