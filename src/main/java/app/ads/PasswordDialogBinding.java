package app.ads;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

import auth.AuthSettings;

import builders.ContextBuilder;

import com.github.barteksc.pdfviewer.model.PagePart;

import androidx.collection.ArraySet;

import com.android.billingclient.api.zzci;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.tw0;
import com.google.android.gms.internal.ads.v61;
import com.google.android.gms.internal.ads.ww0;
import com.google.android.gms.internal.ads.zu;
import com.google.android.gms.internal.play_billing.k3_2;
import com.google.android.material.textfield.TextInputEditText;
import com.solrania.pdftojpg.R;

import common.AdLog;
import common.AdUtil;

import com.github.barteksc.pdfviewer.PagePartComparator;

import config.Flags;

import core.TaskCallback;

import dynamic.Wrapper;

import events.Encoding;
import events.Event;
import com.google.android.datatransport.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;

import org.json.JSONException;
import org.json.JSONObject;

import scheduling.ScheduleTask;
import scheduling.Scheduler;

import services.AdServices;

import signal.CancelListener;

import signals.QueryInfo;
import signals.SignalGenerator;

import signin.SignInOptions;

import tabs.TabsCallback;
import tabs.TabsService;
import tabs.TabsServiceProxy;
import tabs.TabsServiceStub;

import com.google.android.datatransport.runtime.time.Clock;

import transport.AlphaTarget;
import transport.EventRecord;
import transport.OptionsMenuHost;
import transport.RecreationHelper;
import transport.SendContext;

/**
 * One class serves several roles picked by type, and the five Object fields mean different things
 * in each role. Every method casts the fields to what its own role expects, so calling it on an
 * instance built for another role throws ClassCastException.
 */
public final class PasswordDialogBinding implements CancelListener, v61 {
   public final int type;
   public Object root;
   public Object tracker;
   public Object queue;
   public Object pending;
   public Object items;

   public final AuthSettings createCredential() {
      return new AuthSettings((Account)this.root, (ArraySet)this.pending, (String)this.queue, (String)this.items, (SignInOptions)this.tracker);
   }

   @Override
   public final void b(Object result) {
      Wrapper wrapper = (Wrapper)this.root;
      QueryInfo info = (QueryInfo)result;
      ww0 monitor = SignalGenerator.createMonitor(wrapper, (gv)this.pending);
      ((SignalGenerator)this.tracker).queried.set(true);
      di flag = hi.M6;
      // This early return happens before the try, so the finally below does not run and the
      // monitor is fed here instead. A RemoteException from the callback is only logged.
      if (!(Boolean)Flags.instance.store.get(flag)) {
         try {
            ((zu)this.queue).I("QueryInfo generation has been disabled.");
         } catch (RemoteException ex) {
            AdLog.log("QueryInfo generation has been disabled.".concat(ex.toString()));
         }

         if ((Boolean)ej.e.k() && monitor != null) {
            tw0 status = (tw0)this.items;
            status.E("QueryInfo generation has been disabled.");
            status.e(false);
            monitor.a(status);
            monitor.h();
         }

         return;
      }

      try {
         try {
            // A null result is still reported as success, with all-null arguments.
            if (info == null) {
               ((zu)this.queue).R1(null, null, null);
               ((tw0)this.items).e(true);
               return;
            }

            JSONObject request;
            try {
               request = new JSONObject(info.requestJson);
            } catch (JSONException ex) {
               AdLog.warn("Failed to create JSON object from the request string.");
               ((zu)this.queue).I("Internal error for request JSON: " + ex.toString());
               tw0 status = (tw0)this.items;
               status.d(ex);
               status.e(false);
               AdServices.instance.errorReporter.report("SignalGeneratorImpl.generateSignals.onSuccess", ex);
               return;
            }

            // optString with an empty default treats a missing request_id the same as an empty
            // one.
            if (TextUtils.isEmpty(request.optString("request_id", ""))) {
               AdLog.warn("The request ID is empty in request JSON.");
               ((zu)this.queue).I("Internal error: request ID is empty in request JSON.");
               tw0 status = (tw0)this.items;
               status.E("Request ID empty");
               status.e(false);
               return;
            }

            Bundle extras = info.extras;
            SignalGenerator generator = (SignalGenerator)this.tracker;
            // -1 is the "absent" marker, so a stored value of -1 is overwritten with the current
            // counter.
            if (generator.addCounter && extras != null && extras.getInt(generator.counterKey, -1) == -1) {
               SignalGenerator counterSource = (SignalGenerator)this.tracker;
               extras.putInt(counterSource.counterKey, counterSource.counter.get());
            }

            SignalGenerator extraSource = (SignalGenerator)this.tracker;
            if (extraSource.addExtra && extras != null && TextUtils.isEmpty(extras.getString(extraSource.extraKey))) {
               // The extra value is built once and cached on the generator for later calls.
               if (TextUtils.isEmpty(((SignalGenerator)this.tracker).extraValue)) {
                  SignalGenerator target = (SignalGenerator)this.tracker;
                  AdUtil util = AdServices.instance.util;
                  target.extraValue = util.buildExtraValue(target.context, target.params.key);
               }

               SignalGenerator filled = (SignalGenerator)this.tracker;
               extras.putString(filled.extraKey, filled.extraValue);
            }

            ((zu)this.queue).R1(info.query, info.requestJson, extras);
            ((tw0)this.items).e(true);
         } catch (RemoteException ex) {
            tw0 status = (tw0)this.items;
            status.d(ex);
            status.e(false);
            AdLog.error("", ex);
            AdServices.instance.errorReporter.report("SignalGeneratorImpl.generateSignals.onSuccess", ex);
         }
      } finally {
         // The final status goes to the monitor on every path
         if ((Boolean)ej.e.k() && monitor != null) {
            monitor.a((tw0)this.items);
            monitor.h();
         }
      }
   }

   @Override
   public final void t(Throwable error) {
      String message = error.getMessage();
      di flag = hi.R6;
      // The flag chooses reportAlways over report. The monitor is fed whichever is chosen.
      if ((Boolean)Flags.instance.store.get(flag)) {
         AdServices.instance.errorReporter.reportAlways("SignalGeneratorImpl.generateSignals", error);
      } else {
         AdServices.instance.errorReporter.report("SignalGeneratorImpl.generateSignals", error);
      }

      ww0 monitor = SignalGenerator.createMonitor((Wrapper)this.root, (gv)this.pending);
      if ((Boolean)ej.e.k() && monitor != null) {
         tw0 status = (tw0)this.items;
         status.d(error);
         status.e(false);
         monitor.a(status);
         monitor.h();
      }

      try {
         // Only this exact message is passed through unchanged. Any other message is prefixed; a
         // null message gives "Internal error. null".
         String text = !"Unknown format is no longer supported.".equals(message) ? "Internal error. " + message
               : message;
         ((zu)this.queue).I(text);
      } catch (RemoteException ex) {
         AdLog.error("", ex);
      }
   }

   public final void cacheEntry(PagePart part) {
      List<PagePart> list = (List<PagePart>)this.items;
      synchronized(list) {
         // At most 8 parts are kept
         while(list.size() >= 8) {
            list.remove(0).renderedBitmap.recycle();
         }

         for (PagePart cached : list) {
            // On a duplicate the incoming part's bitmap is recycled and the part is not stored, so
            // the caller must not use that bitmap afterwards.
            if (cached.equals(part)) {
               part.renderedBitmap.recycle();
               return;
            }
         }

         list.add(part);
      }
   }

   public final ArrayList snapshot() {
      synchronized(this.root) {
         // Copies pending then queue while holding the root lock. A list copied from a
         // PriorityQueue follows heap order, not comparator order.
         ArrayList list = new ArrayList<>((PriorityQueue)this.pending);
         list.addAll((PriorityQueue)this.queue);
         return list;
      }
   }

   /**
    * Every type returns root; only the three switch branches differ.
    */
   public final LinearLayout getRoot() {
      switch(this.type) {
      case 8:
         return (LinearLayout)this.root;
      case 9:
         return (LinearLayout)this.root;
      default:
         return (LinearLayout)this.root;
      }
   }

   /**
    * The view is inflated with no parent and is not attached.
    */
   public static PasswordDialogBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.password_dialog, null, false);
      int id = R.id.close_btn;
      ImageView closeButton = (ImageView)com.bumptech.glide.d_2.o(view, R.id.close_btn);
      if (closeButton != null) {
         // id always names the view being looked up, so the exception reports the first missing
         // one.
         id = R.id.dialog_positive_btn;
         TextView positiveButton = (TextView)com.bumptech.glide.d_2.o(view, R.id.dialog_positive_btn);
         if (positiveButton != null) {
            id = R.id.option_label;
            TextView optionLabel = (TextView)com.bumptech.glide.d_2.o(view, R.id.option_label);
            if (optionLabel != null) {
               id = R.id.passwordEditText;
               TextInputEditText passwordEditText = (TextInputEditText)com.bumptech.glide.d_2.o(view, R.id.passwordEditText);
               if (passwordEditText != null) {
                  return new PasswordDialogBinding((LinearLayout)view, closeButton, positiveButton, optionLabel, passwordEditText, 9, 0);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * The animation is cleared before the container's view transition ends, and only then is the
    * operation signalled.
    */
   @Override
   public final void cancelAnimation() {
      ((View)this.root).clearAnimation();
      ((ViewGroup)this.pending).endViewTransition((View)this.root);
      ((DefaultSpecialEffectsController.AnimationInfo)this.queue).completeSpecialEffect();
      if (FragmentManager.isLoggingEnabled(2)) {
         Log.v("FragmentManager", "Animation from operation " + (SpecialEffectsController.Operation)this.items + " has been cancelled.");
      }
   }

   public final void trimCache() {
      synchronized(this.root) {
         // Keeps both queues together below 120 parts, dropping from pending first
         while(((PriorityQueue)this.queue).size() + ((PriorityQueue)this.pending).size() >= 120 && !((PriorityQueue)this.pending).isEmpty()) {
            ((PagePart)((PriorityQueue)this.pending).poll()).renderedBitmap.recycle();
         }

         // This loop only runs once pending is empty and queue alone still holds 120 or more.
         while(((PriorityQueue)this.queue).size() + ((PriorityQueue)this.pending).size() >= 120 && !((PriorityQueue)this.queue).isEmpty()) {
            ((PagePart)((PriorityQueue)this.queue).poll()).renderedBitmap.recycle();
         }
      }
   }

   public final void mayLaunchUrl(String url) {
      Bundle extras = new Bundle();
      PendingIntent sessionId = (PendingIntent)this.tracker;
      // The session id is optional. Without it the extras bundle goes out empty.
      if (sessionId != null) {
         extras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
      }

      // Holding the root lock means only one transaction on this service runs at a time.
      synchronized(this.root) {
         try {
            TabsService service = (TabsService)this.pending;
            IInterface callback = (TabsCallback)this.queue;
            TabsServiceProxy proxy = (TabsServiceProxy)service;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               // The token must match the service's interface descriptor, or the remote side
               // rejects the call.
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               data.writeString(url);
               // A 1 marks that a non-null Bundle follows, as AIDL expects for parcelables.
               data.writeInt(1);
               extras.writeToParcel(data, 0);
               if (!proxy.remote.transact(8, data, reply, 0)) {
                  int init = TabsServiceStub.classInit;
               }

               reply.readException();
               reply.readInt();
            } finally {
               // Both parcels are returned to the pool even when transact or readException throws.
               reply.recycle();
               data.recycle();
            }
         } catch (RemoteException ex) {
            // A RemoteException ends the call without reporting it to the caller.
            return;
         }
      }
   }

   public final void send(Event event) {
      TaskCallback callback = new TaskCallback(3);
      RecreationHelper runtime = (RecreationHelper)this.tracker;
      // A type-3 instance is used here only as a holder for the request fields.
      PasswordDialogBinding request = new PasswordDialogBinding(3);
      SendContext context = (SendContext)this.root;
      // The fields are checked in the order context, name, transformer, encoding. The first null
      // one throws an NPE that names it.
      if (context != null) {
         request.root = context;
         request.queue = event;
         String name = (String)this.pending;
         if (name != null) {
            request.pending = name;
            zzci transformer = (zzci)this.items;
            if (transformer != null) {
               request.items = transformer;
               Encoding encoding = (Encoding)this.queue;
               if (encoding != null) {
                  request.tracker = encoding;
                  if (!"".isEmpty()) {
                     throw new IllegalStateException("Missing required properties:".concat(""));
                  } else {
                     SendContext requestContext = (SendContext)request.root;
                     String transportName = (String)request.pending;
                     Event requestEvent = (Event)request.queue;
                     Encoding requestEncoding = (Encoding)request.tracker;
                     OptionsMenuHost host = (OptionsMenuHost)runtime;
                     // Priority is always DEFAULT. Only the backend name and extras are copied
                     // from the given context.
                     Priority priority = Priority.DEFAULT;
                     ContextBuilder builder = SendContext.builder();
                     builder.setBackendName(requestContext.backendName);
                     builder.setPriority(priority);
                     builder.extras = requestContext.extras;
                     SendContext prioritized = builder.build();
                     w_2 eventBuilder = new w_2(1);
                     eventBuilder.g = new HashMap<>();
                     // Event time and uptime come from two separate clocks.
                     eventBuilder.e = ((Clock)host.eventClock).getTime();
                     eventBuilder.f = ((Clock)host.uptimeClock).getTime();
                     eventBuilder.k(transportName);
                     byte[] bytes = ((k3_2)requestEvent.payload).b();
                     eventBuilder.i(new AlphaTarget(requestEncoding, bytes));
                     eventBuilder.c = null;
                     EventRecord record = eventBuilder.c();
                     Scheduler scheduler = (Scheduler)host.scheduler;
                     ScheduleTask task = new ScheduleTask(scheduler, prioritized, callback, record);
                     // Sending is asynchronous: the task runs on the scheduler's executor and
                     // reports through the type-3 callback.
                     scheduler.executor.execute(task);
                  }
               } else {
                  throw new NullPointerException("Null encoding");
               }
            } else {
               throw new NullPointerException("Null transformer");
            }
         } else {
            throw new NullPointerException("Null transportName");
         }
      } else {
         throw new NullPointerException("Null transportContext");
      }
   }

   /**
    * Type 0 gets a fresh lock object and a null session id, so mayLaunchUrl sends no session.
    */
   public PasswordDialogBinding(TabsService service, SessionCallback callback, ComponentName component) {
      this.type = 0;
      this.root = new Object();
      this.pending = service;
      this.queue = callback;
      this.items = component;
      this.tracker = null;
   }

   public PasswordDialogBinding(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
      this.type = type;
      this.tracker = first;
      this.root = second;
      this.pending = third;
      this.queue = fourth;
      this.items = fifth;
   }

   /**
    * Field order differs from the six-argument constructor: here the first argument becomes root
    * and the fifth becomes tracker. The trailing int only selects this overload.
    */
   public PasswordDialogBinding(Object first, Object second, Object third, Object fourth, Object fifth, int type, int unusedMarker) {
      this.type = type;
      this.root = first;
      this.pending = second;
      this.queue = third;
      this.items = fourth;
      this.tracker = fifth;
   }

   /**
    * Types 3 and 5 leave every field null. Type 7 sets only tracker. Any other type builds the
    * part cache. The default case breaks before case 7, so it never also sets tracker.
    */
   public PasswordDialogBinding(int type) {
      this.type = type;
      switch(type) {
      case 3:
         break;
      case 5:
         break;
      default:
         this.root = new Object();
         PagePartComparator comparator = new PagePartComparator(1, this);
         this.tracker = comparator;
         // Both queues start at capacity 120, the same bound trimCache keeps them under. They
         // share one comparator built around this instance.
         this.queue = new PriorityQueue<>(120, (PagePartComparator)this.tracker);
         this.pending = new PriorityQueue<>(120, (PagePartComparator)this.tracker);
         this.items = new ArrayList<>();
         break;
      case 7:
         this.tracker = SignInOptions.defaults;
      }
   }
}
