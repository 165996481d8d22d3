/*
 * AppServices is one class that implements many callback and factory interfaces, and its only
 * state is the final int mode. The mode is fixed at construction and changes just two methods:
 * getKey and toString. The rest of the class is several small helpers: thread and executor
 * factories, logging to standard output, an elapsed-time clock and KeyFactory lookup. It also
 * computes and interpolates tab indicator bounds and picks a module version. Many of the interface
 * methods have empty bodies.
 */
package app.calendar;

import media.ByteBufferDataSource;
import media.LayoutRefreshRunnable;

import requests.RequestBody2;

import json.JsonRequestBody;

import http.RequestBody3;

import lifecycle.ApiRequestConfig;
import lifecycle.ListenerLifecycle;

import params.RequestParams2;

import loading.AnimationFrameListener;
import loading.ModuleVersions;

import modules.ModuleSelection;

import widgets.RequestBuilder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.support.v4.media.session.b_2;
import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l;
import androidx.databinding.p_2;
import androidx.databinding.q_2;

import events.RequestBody4;
import events.RequestEvent;
import events.ApiRequestBuilder;

import app.dispatch2.MultiCallback;

import anim.AnimationMath;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.threads.ExecutorFactory;
import com.google.firebase.messaging.threads.ThreadPriority;

import consumers.EventConsumer;

import crypto.EngineFactory;

import sync.SyncCompletionHandler;

import api.jsonfactory.TypedArrayUtils;

import logging.ErrorLogger;
import logging.MessageLogger;

import resources.Styleable;

import security.SecurityConfig;
import security.SecurityLevel;

import shape.CornerSize;
import shape.ShapeModel;

import timing.TimeSource;

import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public class AppServices
  implements EngineFactory, LayoutRefreshRunnable, JsonRequestBody, RequestBody3, ListenerLifecycle, ExecutorFactory, RequestBody2, AnimationFrameListener, ErrorLogger, MessageLogger, d_2, TimeSource, ApiRequestBuilder, EventConsumer, SyncCompletionHandler
{
  /**
   * The no-argument constructor sets 19, fromStyleRes sets 28 and Checks uses 27.
   */
  public final int mode;

  public AppServices(int paramInt)
  {
    this.mode = paramInt;
  }

  public AppServices()
  {
    // Mode 19 falls into the default branch of both getKey and toString.
    this.mode = 19;
    SecurityLevel localSecurityLevel = SecurityLevel.SECURITYLEVEL_DEFAULT;
    new SecurityConfig(null, localSecurityLevel);
  }

  /**
   * A null view gives an empty RectF. If the indicator is not full width and the view is a
   * RequestBuilder, the result is a box of the content size centred on the view. Any other case
   * gives the view's full bounds.
   */
  public static RectF computeIndicatorBounds(TabLayout paramTabLayout, View paramView)
  {
    if (paramView == null)
      return new RectF();
    if ((!paramTabLayout.tabIndicatorFullWidth) && ((paramView instanceof RequestBuilder)))
    {
      RequestBuilder localRequestBuilder = (RequestBuilder)paramView;
      int i = localRequestBuilder.getContentWidth();
      int j = localRequestBuilder.getContentHeight();
      // Sets a minimum indicator width of 24, converted by RequestParams2.toPixels. A content
      // width below k is raised to k.
      int k = (int)RequestParams2.toPixels(localRequestBuilder.getContext(), 24);
      int i2;
      if (i < k)
        i2 = k;
      else
        i2 = i;
      int i4 = localRequestBuilder.getLeft();
      int i5 = localRequestBuilder.getRight();
      int i6 = localRequestBuilder.getTop();
      int i7 = localRequestBuilder.getBottom();
      int i8 = (i4 + i5) / 2;
      int i9 = (i6 + i7) / 2;
      // Example: left 100, right 300 and width 48 give a centre of 200 and a box from 176 to 224.
      // Integer halving drops a pixel on odd sizes, so width 49 still spans 24 on each side.
      return new RectF(i8 - i2 / 2, i9 - j / 2, i8 + i2 / 2, i9 + j / 2);
    }
    return new RectF(paramView.getLeft(), paramView.getTop(), paramView.getRight(), paramView.getBottom());
  }

  /**
   * A styleResId of 0 is passed to b_2.b as false along with the error message. The returned
   * instance has mode 28, whatever the attributes hold.
   */
  public static AppServices fromStyleRes(Context paramContext, int paramInt)
  {
    boolean bool;
    if (paramInt != 0)
      bool = true;
    else
      bool = false;
    b_2.b(bool, "Cannot create a CalendarItemStyle with a styleResId of 0");
    TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramInt, Styleable.calendarItem);
    // Attribute indices 0, 2, 1 and 3 fill left, top, right and bottom in that order. A missing
    // attribute defaults to 0.
    int i = localTypedArray.getDimensionPixelOffset(0, 0);
    int j = localTypedArray.getDimensionPixelOffset(2, 0);
    int k = localTypedArray.getDimensionPixelOffset(1, 0);
    int m = localTypedArray.getDimensionPixelOffset(3, 0);
    Rect localRect = new Rect(i, j, k, m);
    TypedArrayUtils.getColorStateList(paramContext, localTypedArray, 4);
    TypedArrayUtils.getColorStateList(paramContext, localTypedArray, 9);
    TypedArrayUtils.getColorStateList(paramContext, localTypedArray, 7);
    localTypedArray.getDimensionPixelSize(8, 0);
    ShapeModel.builder(paramContext, localTypedArray.getResourceId(5, 0), localTypedArray.getResourceId(6, 0), new CornerSize(0)).build();
    // All reads must come before recycle, because a recycled TypedArray must not be used again.
    localTypedArray.recycle();
    AppServices localAppServices = new AppServices(28);
    b_2.d(localRect.left);
    b_2.d(localRect.top);
    b_2.d(localRect.right);
    b_2.d(localRect.bottom);
    return localAppServices;
  }

  public void handle(String paramString)
  {
  }

  public void begin()
  {
  }

  public void addListener(ApiRequestConfig paramApiRequestConfig)
  {
    // The listener's onStart fires at once on registration. removeListener does nothing.
    paramApiRequestConfig.onStart();
  }

  public Object createEngine(String paramString, Provider paramProvider) throws NoSuchAlgorithmException
  {
    // A null provider uses the platform's default provider search. Both paths throw
    // NoSuchAlgorithmException if the algorithm is unavailable.
    if (paramProvider == null)
      return KeyFactory.getInstance(paramString);
    return KeyFactory.getInstance(paramString, paramProvider);
  }

  public String getKey()
  {
    // Mode 20 yields "commenturl" and every other mode yields "version".
    switch (this.mode)
    {
    default:
      return "version";
    case 20:
      break;
    }
    return "commenturl";
  }

  public void executeOneOff(String paramString1, String paramString2, ThreadPriority paramThreadPriority, Runnable paramRunnable)
  {
    // Starts a new thread named by the second string. The first string and the priority are
    // ignored.
    new Thread(paramRunnable, paramString2).start();
  }

  public void finish()
  {
  }

  public void log(Level paramLevel, String paramString, Throwable paramThrowable)
  {
    System.out.println("[" + paramLevel + "] " + paramString);
    // paramThrowable must be non-null, because printStackTrace is called on it directly.
    paramThrowable.printStackTrace(System.out);
  }

  public long getTime()
  {
    // Elapsed milliseconds since boot, deep sleep included, so wall-clock changes do not affect
    // it.
    return SystemClock.elapsedRealtime();
  }

  public void close()
  {
  }

  public ExecutorService newSingleThreadExecutor(ThreadPriority paramThreadPriority)
  {
    // Single-thread executors are pools of size 1 with the same idle timeout rules.
    return newThreadPool(1, paramThreadPriority);
  }

  public ExecutorService newSingleThreadExecutor(ThreadFactory paramThreadFactory, ThreadPriority paramThreadPriority)
  {
    return newThreadPool(1, paramThreadFactory, paramThreadPriority);
  }

  public ExecutorService newThreadPool(int paramInt, ThreadPriority paramThreadPriority)
  {
    return newThreadPool(paramInt, Executors.defaultThreadFactory(), paramThreadPriority);
  }

  public ExecutorService newThreadPool(int paramInt, ThreadFactory paramThreadFactory, ThreadPriority paramThreadPriority)
  {
    // Core and max sizes are both paramInt, and the queue is unbounded. Extra tasks therefore wait
    // in the queue instead of being rejected or starting more threads.
    ThreadPoolExecutor localThreadPoolExecutor = new ThreadPoolExecutor(paramInt, paramInt, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), paramThreadFactory);
    // Lets even core threads die after 60 idle seconds, so an idle pool shrinks to zero threads.
    localThreadPoolExecutor.allowCoreThreadTimeOut(true);
    // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back and resize it.
    return Executors.unconfigurableExecutorService(localThreadPoolExecutor);
  }

  public ExecutorService newThreadPool(ThreadPriority paramThreadPriority)
  {
    // A cached pool grows on demand, and the priority argument is not applied.
    return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
  }

  public ExecutorService newThreadPool(ThreadFactory paramThreadFactory, ThreadPriority paramThreadPriority)
  {
    return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(paramThreadFactory));
  }

  public ScheduledExecutorService newScheduledThreadPool(int paramInt, ThreadPriority paramThreadPriority)
  {
    // The core size is paramInt. The priority is not applied here either.
    return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(paramInt));
  }

  public ScheduledExecutorService newScheduledThreadPool(int paramInt, ThreadFactory paramThreadFactory, ThreadPriority paramThreadPriority)
  {
    return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(paramInt, paramThreadFactory));
  }

  public void register(MultiCallback paramMultiCallback)
  {
  }

  public void initialize(MediaMetadataRetriever paramMediaMetadataRetriever, Object paramObject)
  {
    // paramObject must be a ByteBuffer; any other type throws ClassCastException.
    paramMediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer)paramObject));
  }

  public void log(Level paramLevel, String paramString)
  {
    System.out.println("[" + paramLevel + "] " + paramString);
  }

  public q_2 k(p_2 paramBinding, int paramInt, ReferenceQueue paramReferenceQueue)
  {
    // Builds an l from the binding, id and queue and returns its field a.
    return new l(paramBinding, paramInt, paramReferenceQueue).a;
  }

  public ModuleSelection selectModule(Context paramContext, String paramString, ModuleVersions paramModuleVersions)
  {
    ModuleSelection localModuleSelection = new ModuleSelection();
    // a local version wins; the remote one is only checked when there is none
    localModuleSelection.localVersion = paramModuleVersions.getLocalVersion(paramContext, paramString);
    if (localModuleSelection.localVersion != 0)
    {
      localModuleSelection.selection = -1;
      return localModuleSelection;
    }
    // Asks for the remote version with the flag true. selection becomes 1 only if that version is
    // nonzero; otherwise it keeps ModuleSelection's default.
    localModuleSelection.remoteVersion = paramModuleVersions.getRemoteVersion(paramContext, paramString, true);
    if (localModuleSelection.remoteVersion != 0)
      localModuleSelection.selection = 1;
    return localModuleSelection;
  }

  public void removeListener(ApiRequestConfig paramApiRequestConfig)
  {
  }

  public void onRequestEvent(RequestEvent paramRequestEvent)
  {
  }

  public void alignIndicator(TabLayout paramTabLayout, View paramView1, View paramView2, float paramFloat, Drawable paramDrawable)
  {
    RectF localRectF1 = computeIndicatorBounds(paramTabLayout, paramView1);
    RectF localRectF2 = computeIndicatorBounds(paramTabLayout, paramView2);
    // Each edge is truncated to int and passed to AnimationMath.lerp with paramFloat between the
    // two tabs' values. Top and bottom are copied from the drawable's current bounds, so only the
    // horizontal extent changes.
    paramDrawable.setBounds(AnimationMath.lerp((int)localRectF1.left, paramFloat, (int)localRectF2.left), paramDrawable.getBounds().top, AnimationMath.lerp((int)localRectF1.right, paramFloat, (int)localRectF2.right), paramDrawable.getBounds().bottom);
  }

  public void onRequestBody(RequestBody4 paramRequestBody4)
  {
  }

  public Future submitOneOff(String paramString1, String paramString2, ThreadPriority paramThreadPriority, Runnable paramRunnable)
  {
    // The null result means get() returns null once the runnable finishes. An exception thrown by
    // the runnable surfaces from get() as ExecutionException.
    FutureTask localFutureTask = new FutureTask(paramRunnable, null);
    new Thread(localFutureTask, paramString2).start();
    return localFutureTask;
  }

  public String toString()
  {
    // Mode 27, used by Checks.emptyConsumer, prints as "EmptyConsumer"; any other mode uses
    // Object's default.
    switch (this.mode)
    {
    default:
      return super.toString();
    case 27:
    }
    return "EmptyConsumer";
  }
}
