/*
 * Runs one of many deferred ad-related actions as a single Runnable, chosen by an integer type
 * that the constructor fixes along with a subject and an argument. run() switches on that type,
 * casts the two stored objects back to the types its constructor took, and performs the action.
 * The actions include dispatching listener and player callbacks, reporting failures over a remote
 * callback, compressing bitmaps into a report, initializing mediation adapters, settling futures
 * and tasks, and placing native ad views. The instance holds no other state, so the same object
 * can be handed to any executor and run there.
 */
package app.ads.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.c3_2;
import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.j1_2;
import com.google.android.gms.internal.ads.j4_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.m1_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.t7_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.w0_2;
import com.google.android.gms.internal.ads.w4_2;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.gms.internal.ads.zzanm;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzblv;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import adlog.AdLog;
import adsinternal.ActiveViewTracker;
import adsinternal.AdChoicesIcon;
import adsinternal.AdLoadListener;
import adsinternal.AdRequestRunner;
import adsinternal.AdResponseData;
import adsinternal.AdapterConfig;
import adsinternal.AdapterEntry;
import adsinternal.AdapterException;
import adsinternal.AdapterWrapper;
import adsinternal.ByteOutput;
import adsinternal.Bytes;
import adsinternal.EventHandler;
import adsinternal.FailureSource;
import adsinternal.FlagStore;
import adsinternal.Flags;
import adsinternal.FutureListener;
import adsinternal.Handlers;
import adsinternal.ImageProto;
import adsinternal.MediaViewBinder;
import adsinternal.NativeAdAssets;
import adsinternal.NativeAdContainer;
import adsinternal.NativeAdRenderer;
import adsinternal.NativeImage;
import adsinternal.ProtoBuilder;
import adsinternal.QueueEntry;
import adsinternal.RemoteAdCallback;
import adsinternal.RemoteCallbackHolder;
import adsinternal.ReportProto;
import adsinternal.RequestState;
import adsinternal.ScriptEngine;
import adsinternal.ScriptRunner;
import adsinternal.SignalCallback;
import adsinternal.SignalData;
import adsinternal.SignalHandler;
import adsinternal.SignalResponse;
import adsinternal.SignalTaskOwner;
import adsinternal.VideoEventBridge;
import adsinternal.VideoEventSink;
import adsinternal.VideoHost;
import adsinternal.VideoPlayerAdapter;
import adsinternal.WebViewOwner;
import adsinternal.WidgetTarget;
import async.ContinuationListener;
import async.TaskExecutors;
import audio.AudioEvents;
import content.ContentCounts;
import convert.FailureConverter;
import decoding.DecoderStats;
import errors.AdFailure;
import holders.ValueHolder;
import services.AdServices;
import signals.SignalCollector;
import video.VideoEvents;
import views.AdOverlayLayout;
import work.WorkItem;
import wrapping.IValueHandle;
import wrapping.ValueHandle;

import org.json.JSONObject;

public final class AdActionRunnable implements Runnable {

	/**
	 * Selects the branch of run(); only constructors set it. The constructors use 0 to 4 and 6 to
	 * 29, and 29 has no case label, so it reaches the default branch.
	 */
	public final int type;
	/**
	 * Usually the receiver of the action, though some constructors store their second parameter
	 * here instead (types 7 and 11, for example).
	 */
	public final Object subject;
	/**
	 * The data handed to the subject; its runtime type depends on type, so a cast in run() fails
	 * with ClassCastException if a constructor's pairing is broken.
	 */
	public final Object argument;

	@Override
	public void run() {
		// Each branch casts subject and argument to exactly the types its matching constructor
		// accepts.
		switch (this.type) {
			case 0:
				// Hands the listener list and the event to the shared dispatcher; a
				// CopyOnWriteArrayList can be iterated there while listeners are added or removed.
				ListenerNotifier.dispatch((CopyOnWriteArrayList) subject, (EventChannel.Event) argument);
				return;
			case 1: {
				AudioEvents.Dispatcher dispatcher = (AudioEvents.Dispatcher) subject;
				DecoderStats stats = (DecoderStats) argument;
				// Synchronizing once makes the counters' latest values visible.
				synchronized (stats) {}
				// Called only after the empty synchronized block, so the listener reads the stats
				// after acquiring their monitor.
				dispatcher.listener.onDisabled(stats);
				return;
			}
			case 2:
				((WorkItem.Callback) subject).onUpdated((WorkItem) argument);
				return;
			case 3: {
				VideoEvents.Dispatcher dispatcher = (VideoEvents.Dispatcher) subject;
				dispatcher.listener.onRenderedFirstFrame((Surface) argument);
				return;
			}
			case 4: {
				SignalCollector collector = (SignalCollector) subject;
				SignalResponse[] responses = (SignalResponse[]) argument;
				// Only the first element of the array is read; a null there leaves the queue
				// unchanged.
				SignalResponse response = responses[0];
				if (response != null) {
					j4_2 queue = collector.queue;
					QueueEntry entry = t7_2.a(response);
					// The entry is put ahead of entries already queued, under the queue's own lock
					// so concurrent users of queue.a see a consistent deque.
					synchronized (queue) {
						queue.a.addFirst(entry);
					}
				}
				return;
			}
			case 6:
				break;
			case 7: {
				VideoHost host = (VideoHost) ((ValueHolder) argument).value;
				zzanm format = (zzanm) subject;
				// The sink may be null; then no metadata event is sent.
				VideoEventSink sink = (VideoEventBridge) ((m1_2) host).s.get();
				// Metadata is sent only when the flag is on and both sink and format exist. For
				// example, width 1280 and height 720 give the resolution string "1280x720"; the
				// capacity 23 only sizes the builder.
				if (((Boolean) FlagStore.instance.values.get(Flags.VIDEO_METADATA_ENABLED)).booleanValue() && sink != null
						&& format != null) {
					HashMap hashMap = new HashMap();
					hashMap.put("frameRate", String.valueOf(format.s));
					hashMap.put("bitRate", String.valueOf(format.i));
					int width = format.q;
					int height = format.r;
					hashMap.put("resolution", new StringBuilder(23).append(width)
							.append("x").append(height).toString());
					hashMap.put("videoMime", format.l);
					hashMap.put("videoSampleMime", format.m);
					hashMap.put("videoCodec", format.j);
					sink.sendEvent("onMetadataEvent", hashMap);
				}
				break;
			}
			case 8: {
				com.google.android.gms.internal.ads.m_2 task = (com.google.android.gms.internal.ads.m_2) argument;
				View view = (View) subject;
				try {
					// The content object is built from the task's stored settings before any views
					// are inspected.
					com.google.android.gms.internal.ads.i_2 content = new com.google.android.gms.internal.ads.i_2(task.m,
							task.n, task.o, task.p, task.q, task.r, task.s, task.v);
					Context context = AdServices.instance.activityState.getContext();
					// The tag check runs only with a live context and a non-empty task.t; the tag
					// key is looked up by the flag-supplied resource name of type "id" in the app
					// package.
					if (context != null && !TextUtils.isEmpty(task.t)) {
						Resources resources = context.getResources();
						String tag = (String) view.getTag(resources.getIdentifier(
								(String) FlagStore.instance.values.get(Flags.FETCH_TAG_ID_NAME), "id",
								context.getPackageName()));
						// A view that already carries the same tag is not fetched again.
						if (tag != null && tag.equals(task.t)) {
							return;
						}
					}
					// Counts the text views and web views found under the view while filling
					// content.
					ContentCounts counts = task.a(view, content);
					content.b();
					// Nothing is queued when both counts are zero. With web views the content is
					// always queued. With only text views it is queued only if content.k is
					// non-zero and the content is not already in queue.c; for example, two text
					// views and content.k of zero queue nothing.
					if (counts.textViewCount != 0 || counts.webViewCount != 0) {
						int webViewCount = counts.webViewCount;
						if (webViewCount != 0 || content.k != 0) {
							if (webViewCount == 0) {
								boolean alreadyQueued = false;
								com.google.android.gms.internal.ads.j_2 queue = task.k;
								// The membership test runs under queue.a's lock so it sees a
								// consistent queue.c.
								synchronized (queue.a) {
									if (queue.c.contains(content)) {
										alreadyQueued = true;
									}
								}
								if (alreadyQueued) {
									return;
								}
							}
							task.k.b(content);
						}
					}
				} catch (Exception e) {
					// Any Exception is logged and reported under the
					// "ContentFetchTask.fetchContent" label rather than thrown to the caller's
					// thread.
					AdLog.warnWithThrowable("Exception in fetchContentOnUIThread", e);
					d1_2 runtime = AdServices.instance.runtime;
					x0_2.d(runtime.e, runtime.f).a(e, "ContentFetchTask.fetchContent");
				}
				return;
			}
			case 9:
				((n0_2) subject).h.loadUrl((String) argument);
				return;
			case 10: {
				ScriptEngine engine = (ScriptEngine) argument;
				engine.addHandler("/result", Handlers.RESULT);
				engine.release();
				return;
			}
			case 11:
				// Here the failure is the subject and the holder is the argument; the failure is
				// converted to a parcel before the remote call.
				try {
					((RemoteAdCallback) ((RemoteCallbackHolder) argument).callback)
							.onAdFailed(FailureConverter.toParcel((AdFailure) subject));
				} catch (RemoteException e) {
					// A RemoteException is logged and swallowed, so a lost remote peer does not
					// stop the calling thread.
					AdLog.logRemoteFailure("#007 Could not call remote method.", e);
				}
				return;
			case 12:
				((ScriptRunner) subject).execute((String) argument);
				return;
			case 13: {
				y0_2 reporter = (y0_2) subject;
				Bitmap bitmap = (Bitmap) argument;
				ByteOutput output = new ByteOutput(128);
				// PNG is lossless, so Bitmap.compress ignores the quality value 0.
				bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
				// The image is built and appended while holding reporter.h, so report.instance is
				// not changed by two threads at once.
				synchronized (reporter.h) {
					ProtoBuilder report = reporter.a;
					ProtoBuilder image = ImageProto.newBuilder();
					Bytes data = output.toBytes();
					// Before every write to a builder's instance, a builder already marked built
					// gets copyOnWrite and has the flag cleared; the guard is repeated because any
					// write may follow a build.
					if (image.built) {
						image.copyOnWrite();
						image.built = false;
					}
					ImageProto.setData((ImageProto) image.instance, data);
					if (image.built) {
						image.copyOnWrite();
						image.built = false;
					}
					ImageProto.setDefaultFormat((ImageProto) image.instance);
					if (image.built) {
						image.copyOnWrite();
						image.built = false;
					}
					ImageProto.setDefaultSource((ImageProto) image.instance);
					ImageProto builtImage = (ImageProto) image.build();
					if (report.built) {
						report.copyOnWrite();
						report.built = false;
					}
					ReportProto.addImage((ReportProto) report.instance, builtImage);
				}
				return;
			}
			case 14: {
				VideoPlayerAdapter adapter = (VideoPlayerAdapter) subject;
				String message = (String) argument;
				j1_2 listener = adapter.listener;
				// With no listener set, the error message is dropped.
				if (listener != null) {
					((k1_2) listener).h("ExoPlayerAdapter error", message);
				}
				return;
			}
			case 15:
				((t1_2) subject).h.e("pubVideoCmd", (Map) argument);
				return;
			case 16: {
				v1_2 initializer = (v1_2) subject;
				Runnable callback = (Runnable) argument;
				com.google.android.gms.common.internal.f_2.c("Adapters must be initialized on the main thread.");
				Map<String, AdapterConfig> configs = ((com.google.android.gms.ads.internal.util.f_2) AdServices.instance.runtime
						.f()).o().c;
				// With no adapter configs, neither the callback nor any adapter initialization
				// runs.
				if (!configs.isEmpty()) {
					if (callback != null) {
						try {
							// The callback runs first; if it throws, the error is logged and no
							// adapter is initialized.
							callback.run();
						} catch (Throwable e) {
							AdLog.errorWithThrowable("Could not initialize rewarded ads.", e);
							return;
						}
					}
					// Adapter initialization happens only when the reference read from
					// initializer.j.b is non-null.
					if (initializer.j.b.get() != null) {
						// Collects the ad unit IDs for each adapter class name.
						Map<String, List<String>> adUnitIds = new HashMap<>();
						for (AdapterConfig config : configs.values()) {
							for (s0_2 adapter : config.entries) {
								String adUnitId = adapter.g;
								// Every class name gets a list even when the entry has no ad unit
								// ID. For example, two entries for class X with IDs "a" and null
								// give X mapped to ["a"], and a class whose IDs are all null gets
								// an empty list.
								for (String className : adapter.a) {
									if (!adUnitIds.containsKey(className)) {
										adUnitIds.put(className, new ArrayList<>());
									}
									if (adUnitId != null) {
										adUnitIds.get(className).add(adUnitId);
									}
								}
							}
						}
						// One JSONObject is shared across every lookup below.
						JSONObject object = new JSONObject();
						for (Map.Entry<String, List<String>> entry : adUnitIds.entrySet()) {
							String key = entry.getKey();
							try {
								AdapterEntry adapterEntry = initializer.k.a(key, object);
								if (adapterEntry != null) {
									AdapterWrapper wrapper = (AdapterWrapper) adapterEntry.wrapper;
									// Released wrappers are skipped without logging.
									if (!wrapper.isReleased()) {
										boolean supported;
										try {
											supported = wrapper.adapter.supportsInitialization();
										} catch (Throwable e) {
											// Throwables from adapter calls are wrapped so that
											// the per-key catch below handles them; one failing
											// adapter is logged and the loop continues with the
											// next key.
											throw new AdapterException(e);
										}
										if (supported) {
											c3_2 listener = (c3_2) adapterEntry.initListener;
											List<String> ids = entry.getValue();
											Context context = initializer.h;
											try {
												wrapper.adapter.initialize(new ValueHandle<>(context), listener, ids);
											} catch (Throwable e) {
												throw new AdapterException(e);
											}
											AdLog.info("Initialized rewarded video mediation adapter " + key);
										}
									}
								}
							} catch (AdapterException e) {
								AdLog.errorWithThrowable("Failed to initialize rewarded video mediation adapter \""
										+ key + "\"", e);
							}
						}
					}
				}
				return;
			}
			case 17:
				((ActiveViewTracker) subject).webView.invoke("AFMA_updateActiveView", (JSONObject) argument);
				return;
			case 18: {
				EventHandler handler = (EventHandler) subject;
				try {
					// Any Throwable, Errors included, is reported and logged here, so a failing
					// handler does not end the thread running this action.
					handler.handle(argument);
				} catch (Throwable e) {
					AdServices.instance.runtime.e(e, "EventEmitter.notify");
					AdLog.logThrowable("Event emitter exception.", e);
				}
				return;
			}
			case 19: {
				ValueHolder holder = (ValueHolder) subject;
				SignalCallback signalCallback = (SignalCallback) holder.value;
				signalCallback.onSignal((String) argument);
				return;
			}
			case 20:
				placeAdContent();
				return;
			case 21: {
				h1_2 future = (h1_2) argument;
				String value = ((com.google.android.gms.ads.internal.util.f_2) AdServices.instance.runtime.f()).o().e;
				// TextUtils.isEmpty is true for null as well as "", so a missing value also fails
				// the future with a plain Exception.
				if (!TextUtils.isEmpty(value)) {
					future.a(value);
				} else {
					future.d(new Exception());
				}
				return;
			}
			case 22:
				((AdLoadListener) ((o3_2) ((w0_2) subject).k).d_4.k).onFailedToLoad((zzbcz) argument);
				return;
			case 23:
				((RequestState) ((AdRequestRunner) subject).state).listener.onResponse((AdResponseData) argument);
				return;
			case 24:
				((WebView) subject).destroy();
				return;
			case 25: {
				Future future = (Future) subject;
				FutureListener listener = (FutureListener) argument;
				Throwable failure;
				// A failure already known is passed on at once, without waiting for a result.
				if (future instanceof FailureSource && (failure = ((FailureSource) future).getFailure()) != null) {
					listener.onFailure(failure);
					return;
				}
				Object result;
				try {
					// An ExecutionException is unwrapped to its cause, while RuntimeException and
					// Error are passed on as they are.
					result = t7_2.l(future);
				} catch (ExecutionException e) {
					listener.onFailure(e.getCause());
					return;
				} catch (RuntimeException | Error e) {
					listener.onFailure(e);
					return;
				}
				// onSuccess is called outside the try, so an exception it throws is not routed to
				// onFailure.
				listener.onSuccess(result);
				return;
			}
			case 26: {
				androidx.appcompat.widget.c0_2 holder = (androidx.appcompat.widget.c0_2) subject;
				SignalHandler handler = (SignalHandler) holder.j;
				// Signal data and errors (type 27 below) both go to the handler stored in
				// holder.j.
				handler.onSignalData((SignalData) argument);
				return;
			}
			case 27: {
				androidx.appcompat.widget.c0_2 holder = (androidx.appcompat.widget.c0_2) subject;
				SignalHandler handler = (SignalHandler) holder.j;
				handler.onError((Exception) argument);
				return;
			}
			case 28: {
				ContinuationListener listener = (ContinuationListener) argument;
				Task next;
				try {
					// The continuation receives the subject task. A RuntimeExecutionException is
					// unwrapped when its cause is an Exception; otherwise the wrapper itself
					// becomes the failure.
					next = (Task) listener.continuation.then((Task) subject);
				} catch (RuntimeExecutionException e) {
					if (e.getCause() instanceof Exception) {
						listener.target.setException((Exception) e.getCause());
					} else {
						listener.target.setException(e);
					}
					return;
				} catch (Exception e) {
					listener.target.setException(e);
					return;
				}
				// A continuation that returns null fails the target with a NullPointerException
				// instead of leaving it unsettled.
				if (next == null) {
					listener.target.setException(new NullPointerException("Continuation returned null"));
				} else {
					// The same listener is attached for success, failure and cancellation, so the
					// target is settled by whichever outcome the returned task reaches.
					Executor executor = TaskExecutors.IMMEDIATE;
					next.addOnSuccessListener(executor, listener);
					next.addOnFailureListener(executor, listener);
					next.addOnCanceledListener(executor, listener);
				}
				return;
			}
			default:
				// Reached by type 29: the callable's value completes the source. Exceptions are
				// passed on as they are; other Throwables are wrapped because setException accepts
				// only Exception.
				try {
					((TaskCompletionSource) subject).setResult(((Callable) argument).call());
				} catch (Exception e) {
					((TaskCompletionSource) subject).setException(e);
				} catch (Throwable e) {
					((TaskCompletionSource) subject).setException(new RuntimeException(e));
				}
				return;
		}
	}

	@Override
	public String toString() {
		// Only type 25 has a custom form; every other type uses Object.toString.
		switch (this.type) {
			default:
			return super.toString();
			case 25:
				String simpleName = AdActionRunnable.class.getSimpleName();
				FutureListener listener = (FutureListener) argument;
				w4_2 part = new w4_2();
				part.a = listener;
				StringBuilder stringBuilder = new StringBuilder(32);
				stringBuilder.append(simpleName);
				stringBuilder.append('{');
				String str = "";
				// Walks the part chain starting from the listener, separating values with ", ". A
				// listener printing as "L" alone gives "AdActionRunnable{L}".
				while (part != null) {
					Object obj = part.a;
					stringBuilder.append(str);
					if (obj == null || !obj.getClass().isArray()) {
						stringBuilder.append(obj);
					} else {
						// Arrays print by content: wrapping int[]{1, 2} gives "[[1, 2]]", and
						// trimming the outer brackets leaves "[1, 2]".
						String deepToString = Arrays.deepToString(new Object[] { obj });
						stringBuilder.append(deepToString, 1, deepToString.length() - 1);
					}
					part = part.b;
					str = ", ";
				}
				stringBuilder.append('}');
				return stringBuilder.toString();
		}
	}

	public AdActionRunnable(WorkItem.Callback callback, WorkItem item) {
		this.type = 2;
		this.subject = callback;
		this.argument = item;
	}

	public AdActionRunnable(androidx.appcompat.widget.n_2 n_2, WidgetTarget widgetTarget) {
		this.type = 6;
		this.argument = n_2;
		this.subject = widgetTarget;
	}

	public AdActionRunnable(androidx.appcompat.widget.c0_2 holder, Exception exception) {
		this.type = 27;
		this.subject = holder;
		this.argument = exception;
	}

	public AdActionRunnable(androidx.appcompat.widget.c0_2 holder, SignalData signalData) {
		this.type = 26;
		this.subject = holder;
		this.argument = signalData;
	}

	public AdActionRunnable(AudioEvents.Dispatcher dispatcher, DecoderStats stats) {
		this.type = 1;
		this.subject = dispatcher;
		this.argument = stats;
	}

	public AdActionRunnable(VideoEvents.Dispatcher dispatcher, Surface surface) {
		this.type = 3;
		this.subject = dispatcher;
		this.argument = surface;
	}

	public AdActionRunnable(com.google.android.gms.internal.ads.m_2 task, View view) {
		this.type = 8;
		this.argument = task;
		this.subject = view;
	}

	public AdActionRunnable(n0_2 owner, String str) {
		this.type = 9;
		this.subject = owner;
		this.argument = str;
	}

	public AdActionRunnable(w0_2 loader, zzbcz failure) {
		this.type = 22;
		this.subject = loader;
		this.argument = failure;
	}

	public AdActionRunnable(y0_2 reporter, Bitmap bitmap) {
		this.type = 13;
		this.subject = reporter;
		this.argument = bitmap;
	}

	public AdActionRunnable(t1_2 sender, Map map) {
		this.type = 15;
		this.subject = sender;
		this.argument = map;
	}

	public AdActionRunnable(v1_2 initializer, Runnable runnable) {
		this.type = 16;
		this.subject = initializer;
		this.argument = runnable;
	}

	public AdActionRunnable(CopyOnWriteArrayList listeners, EventChannel.Event event) {
		this.type = 0;
		this.subject = listeners;
		this.argument = event;
	}

	public AdActionRunnable(Future future, FutureListener listener) {
		this.type = 25;
		this.subject = future;
		this.argument = listener;
	}

	public AdActionRunnable(ScriptRunner runner, String str) {
		this.type = 12;
		this.subject = runner;
		this.argument = str;
	}

	public AdActionRunnable(VideoPlayerAdapter adapter, String str) {
		this.type = 14;
		this.subject = adapter;
		this.argument = str;
	}

	public AdActionRunnable(ActiveViewTracker tracker, JSONObject jSONObject) {
		this.type = 17;
		this.subject = tracker;
		this.argument = jSONObject;
	}

	public AdActionRunnable(AdRequestRunner runner, AdResponseData responseData) {
		this.type = 23;
		this.subject = runner;
		this.argument = responseData;
	}

	/**
	 * The failure becomes the subject and the holder the argument, matching the casts in case 11.
	 */
	public AdActionRunnable(RemoteCallbackHolder holder, AdFailure failure) {
		this.type = 11;
		this.argument = holder;
		this.subject = failure;
	}

	public AdActionRunnable(RemoteCallbackHolder holder, ScriptEngine engine) {
		this.type = 10;
		this.subject = holder;
		this.argument = engine;
	}

	public AdActionRunnable(EventHandler handler, Object event) {
		this.type = 18;
		this.subject = handler;
		this.argument = event;
	}

	public AdActionRunnable(NativeAdRenderer renderer, NativeAdContainer container) {
		this.type = 20;
		this.subject = renderer;
		this.argument = container;
	}

	public AdActionRunnable(SignalTaskOwner owner, h1_2 future) {
		this.type = 21;
		this.subject = owner;
		this.argument = future;
	}

	/**
	 * The WebView is read from the owner now, so a later change to owner.webView does not change
	 * which WebView gets destroyed.
	 */
	public AdActionRunnable(WebViewOwner owner) {
		this.type = 24;
		this.argument = owner;
		this.subject = owner.webView;
	}

	/**
	 * The holder is stored as the argument and the format as the subject; case 7 reads the video
	 * host out of the holder.
	 */
	public AdActionRunnable(ValueHolder holder, zzanm format) {
		this.type = 7;
		this.argument = holder;
		this.subject = format;
	}

	public AdActionRunnable(ValueHolder holder, String str) {
		this.type = 19;
		this.subject = holder;
		this.argument = str;
	}

	public AdActionRunnable(SignalCollector collector, SignalResponse[] responses) {
		this.type = 4;
		this.subject = collector;
		this.argument = responses;
	}

	/**
	 * The task is the subject passed to the continuation; the listener is the argument.
	 */
	public AdActionRunnable(ContinuationListener listener, Task task) {
		this.type = 28;
		this.argument = listener;
		this.subject = task;
	}

	/**
	 * Type 29 has no case label and runs through the default branch of run().
	 */
	public AdActionRunnable(TaskCompletionSource source, Callable callable) {
		this.type = 29;
		this.subject = source;
		this.argument = callable;
	}

	// Places the ad choices view and the media view of a native ad into its container.
	private void placeAdContent() {
		NativeAdRenderer renderer = (NativeAdRenderer) this.subject;
		NativeAdContainer container = (NativeAdContainer) this.argument;
		ViewGroup viewGroup = null;
		// Looks for a host group for the ad choices view only when the config places it there.
		if (renderer.config.placesAdChoicesInView() || renderer.config.placesAdChoicesInAsset()) {
			String[] strArr = {"1098", "3011"};
			// The first of the two asset IDs whose view is a ViewGroup becomes the host; missing
			// or non-group views are skipped.
			for (int i = 0; i < 2; i++) {
				View assetView = container.findAssetView(strArr[i]);
				if (assetView != null && (assetView instanceof ViewGroup)) {
					viewGroup = (ViewGroup) assetView;
					break;
				}
			}
		}
		Context context = container.getContainerView().getContext();
		// These wrap-content params are shared by an existing choices view and a newly built one.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		View view = null;
		NativeAdAssets assets = renderer.assets;
		// The choices view is read under the assets lock, which other readers of renderer.assets
		// also take.
		synchronized (assets) {
			if (assets.adChoicesView != null) {
				view = renderer.assets.adChoicesView;
			}
		}
		if (view != null) {
			// An existing view is repositioned only when options exist and there is no host group;
			// inside a host group its layout is left as is.
			if (renderer.adChoicesOptions != null && viewGroup == null) {
				zzblv options = renderer.adChoicesOptions;
				NativeAdRenderer.applyPosition(layoutParams, options.l);
				view.setLayoutParams(layoutParams);
			}
		} else {
			// Without a choices view, one is built from the icon.
			Object icon = renderer.assets.getAdChoicesIcon();
			// A null icon or an icon of another type leaves view null, and then no choices view is
			// placed or registered.
			if (icon instanceof AdChoicesIcon) {
				AdChoicesIcon adChoicesIcon = (AdChoicesIcon) icon;
				if (viewGroup == null) {
					NativeAdRenderer.applyPosition(layoutParams, adChoicesIcon.position);
				}
				view = new j0_2(context, adChoicesIcon, layoutParams);
				// The accessibility description comes from the flag store.
				view.setContentDescription((String) FlagStore.instance.values.get(Flags.AD_CHOICES_DESCRIPTION));
			}
		}
		if (view != null) {
			// A View can have only one parent, and addView throws if it already has one, so it is
			// detached first.
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			if (viewGroup != null) {
				// The host group is cleared so the choices view becomes its only child.
				viewGroup.removeAllViews();
				viewGroup.addView(view);
			} else {
				RelativeLayout relativeLayout = new AdOverlayLayout(container.getContainerView().getContext());
				// The overlay fills the frame.
				relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				relativeLayout.addView(view);
				// If the container has no overlay frame, the overlay is not attached, but the view
				// is still registered below.
				FrameLayout overlayFrame = container.getOverlayFrame();
				if (overlayFrame != null) {
					overlayFrame.addView(relativeLayout);
				}
			}
			container.registerView(container.getAdChoicesAssetName(), view, true);
		}
		// The asset IDs that may hold the media view.
		o6_2 mediaViewIds = (o6_2) m2_2.u;
		int size = mediaViewIds.k;
		ViewGroup mediaGroup = null;
		// The first asset view that is a ViewGroup wins; if none matches, mediaGroup stays null.
		for (int i2 = 0; i2 < size; i2++) {
			View candidate = container.findAssetView((String) mediaViewIds.get(i2));
			if (candidate instanceof ViewGroup) {
				mediaGroup = (ViewGroup) candidate;
				break;
			}
		}
		// Renders the media view into the found group.
		renderer.uiExecutor.execute(new MediaViewTask(renderer, mediaGroup));
		if (mediaGroup != null) {
			// If the first placement succeeds, the video host is bound. Otherwise, with the
			// fallback flag off, placeMediaView(false) is never tried and the main image is shown;
			// with it on, the image is shown only if that second placement also fails.
			if (renderer.placeMediaView(mediaGroup, true)) {
				if (renderer.assets.getVideoHost() != null) {
					renderer.assets.getVideoHost().t0(new MediaViewBinder(container, mediaGroup));
				}
			} else if (!((Boolean) FlagStore.instance.values.get(Flags.MEDIA_FALLBACK_ENABLED)).booleanValue()
					|| !renderer.placeMediaView(mediaGroup, false)) {
				// Falls back to showing the main image.
				mediaGroup.removeAllViews();
				View containerView = container.getContainerView();
				// Without a context, the cleared group is left empty.
				Context context2 = containerView != null ? containerView.getContext() : null;
				if (context2 != null) {
					NativeImage image = renderer.imageSource.getMainImage();
					if (image != null) {
						try {
							IValueHandle handle = image.getDrawable();
							if (handle != null) {
								Drawable drawable = (Drawable) ValueHandle.unwrap(handle);
								if (drawable != null) {
									ImageView imageView = new ImageView(context2);
									imageView.setImageDrawable(drawable);
									IValueHandle scaleHandle = container.getMediaScaleType();
									// The container's scale type is used only when its handle
									// exists and the flag is on; otherwise CENTER_INSIDE is used.
									imageView.setScaleType(scaleHandle != null && ((Boolean) FlagStore.instance.values.get(Flags.USE_MEDIA_SCALE_TYPE)).booleanValue() ? (ImageView.ScaleType) ValueHandle.unwrap(scaleHandle) : ImageView.ScaleType.CENTER_INSIDE);
									imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
											ViewGroup.LayoutParams.MATCH_PARENT));
									mediaGroup.addView(imageView);
								}
							}
						} catch (RemoteException e2) {
							// The group stays cleared and the method ends without registering any
							// media view.
							AdLog.warn("Could not get main image drawable");
							return;
						}
					}
				}
			} else {
				NativeAdAssets mediaAssets = renderer.assets;
				p1_2 mediaHost;
				// The media host is read under the assets lock; binding happens only when that
				// read is non-null.
				synchronized (mediaAssets) {
					mediaHost = mediaAssets.mediaHost;
				}
				if (mediaHost != null) {
					NativeAdAssets currentAssets = renderer.assets;
					p1_2 currentHost;
					synchronized (currentAssets) {
						currentHost = currentAssets.mediaHost;
					}
					currentHost.t0(new MediaViewBinder(container, mediaGroup));
				}
			}
		}
	}

}
