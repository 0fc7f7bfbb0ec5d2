/*
 * One OnCompleteListener serves four unrelated completions chosen by kind, casting its untyped
 * payload, owner and extra slots to the types that kind expects. Kind 0 handles a Remote Config
 * fetch for MainActivity: it activates the config, may show an update card once and may show an
 * alert dialog once per alert version. Kind 1 merges an auth-token task and an AppCheck-token task
 * into request headers. Kind 2 starts a client call with metadata headers and queues a stream
 * task. Any other kind runs a Continuation and forwards its outcome to a TaskCompletionSource.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.ui.MainBinding;
import com.welvilia.purepixel.AlertData;
import com.welvilia.purepixel.MainActivity;
import com.welvilia.purepixel.R;
import com.google.android.gms.internal.measurement.m3_2;
import androidx.appcompat.app.AlertDialog;
import firebase.ApiUnavailableException;
import firebase.AppOptions;
import firestore.CallCredentials;
import firestore.CallProvider;
import firestore.ClientMetadata;
import firestore.MetadataProvider;
import firestore.StreamListener;
import com.google.gson.Gson;
import heartbeat.DefaultHeartBeatSource;
import inject.Provider;
import platforminfo.UserAgentSource;
import remote.StreamTask;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import rpc.CallStatus;
import rpc.ClientCall;
import rpc.Headers;
import rpc.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import scheduling.SerialExecutor;
import state.ChoiceState;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.RuntimeExecutionException;
import androidx.viewbinding.ViewBindings;
import views.UpdateCardBinding;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import org.json.JSONException;

public final class TaskCallback implements OnCompleteListener {
	public final int kind;
	public final Object payload;
	public final Object owner;
	public final Object extra;

	@Override
	public final void onComplete(Task task) {
		switch (TaskCallback.this.kind) {
			case 0: {
				FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) TaskCallback.this.payload;
				MainActivity activity = (MainActivity) TaskCallback.this.owner;
				SharedPreferences prefs = (SharedPreferences) TaskCallback.this.extra;
				Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
				Intrinsics.checkNotNullParameter(prefs, "$prefs");
				Intrinsics.checkNotNullParameter(task, "task");
				Log.d("PureStatus", "Remote Config Fetch");
				// A failed fetch only logs, so no card or dialog appears and the stored
				// alertVersion is left as it was.
				if (task.isSuccessful()) {
					remoteConfig.activate();
					// versionCode is read from the activated config first, then from the defaults.
					// A missing or non-numeric value in one source is swallowed and the next
					// source is tried.
					// With no versionCode in either source, latestVersion stays 0.0, which never
					// passes the threshold below, so no update prompt appears.
					double latestVersion = remoteConfig.getDouble("versionCode");
					// The comparison is strict: a versionCode of 44 shows the card, while 43 does
					// not.
					if (latestVersion > 43.0d) {
						Log.d("PureStatus", "New Version Available");
						// The card is inflated and bound only while updateCardBinding is still null, so
						// later fetches reuse the same binding.
						if (activity.updateCardBinding == null) {
							MainBinding mainBinding = activity.binding;
							if (mainBinding == null) {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
							View cardRoot = mainBinding.updateCardStub.inflate();
							CardView cardView = (CardView) cardRoot;
							// tracks which child view was missing for the error message
							int missingId = R.id.updateCardText;
							// Children are looked up in the order text, no button, yes button, and
							// missingId moves on only after each one is found, so it always names
							// the first absent view.
							TextView textView = (TextView) ViewBindings.findChildViewById(cardRoot, R.id.updateCardText);
							if (textView != null) {
								missingId = R.id.updateNo;
								CardView noButton = (CardView) ViewBindings.findChildViewById(cardRoot, R.id.updateNo);
								if (noButton != null) {
									missingId = R.id.updateYes;
									CardView yesButton = (CardView) ViewBindings.findChildViewById(cardRoot, R.id.updateYes);
									if (yesButton != null) {
										activity.updateCardBinding = new UpdateCardBinding(cardView, cardView, textView, noButton, yesButton, 2);
									}
								}
							}
							// For example, if updateCardText and updateNo exist but updateYes does
							// not, the thrown exception names updateYes and leaves
							// updateCardBinding null.
							if (activity.updateCardBinding == null) {
								throw new NullPointerException("Missing required view with ID: ".concat(cardRoot.getResources().getResourceName(missingId)));
							}
						}
						// Once updateCardShown is true, later successful fetches skip the overlay, the
						// animation and the listener setup, so the card is shown at most once per
						// activity.
						if (!activity.updateCardShown) {
							// The flag is set before any view is touched, so if a later step
							// throws, later fetches still skip showing the card.
							activity.updateCardShown = true;
							MainBinding overlayBinding = activity.binding;
							if (overlayBinding == null) {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
							overlayBinding.updateOverlay.setVisibility(View.VISIBLE);
							UpdateCardBinding updateCard = activity.updateCardBinding;
							if (updateCard == null) {
								Intrinsics.throwUninitializedPropertyAccessException("updateCardBinding");
								throw null;
							}
							updateCard.card.setVisibility(View.VISIBLE);
							UpdateCardBinding cardForZoom = activity.updateCardBinding;
							if (cardForZoom == null) {
								Intrinsics.throwUninitializedPropertyAccessException("updateCardBinding");
								throw null;
							}
							cardForZoom.card.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
							UpdateCardBinding cardForNo = activity.updateCardBinding;
							if (cardForNo == null) {
								Intrinsics.throwUninitializedPropertyAccessException("updateCardBinding");
								throw null;
							}
							// The no and yes buttons get MainClickListener instances that differ
							// only in their integer argument, 5 and 6.
							cardForNo.noButton.setOnClickListener(new MainClickListener(activity, 5));
							UpdateCardBinding cardForYes = activity.updateCardBinding;
							if (cardForYes == null) {
								Intrinsics.throwUninitializedPropertyAccessException("updateCardBinding");
								throw null;
							}
							cardForYes.yesButton.setOnClickListener(new MainClickListener(activity, 6));
						}
					}
					// The alert check runs after the update-card step, so one fetch can show both;
					// an empty alertData skips the dialog.
					String alertJson = remoteConfig.getString("alertData");
					if (alertJson.length() > 0) {
						// Malformed JSON makes Gson throw JsonSyntaxException out of this listener
						// before any version is stored.
						AlertData alertData = new Gson().fromJson(alertJson, AlertData.class);
						int seenVersion = prefs.getInt("alertVersion", 0);
						// An alert is shown only when its version is greater than the stored one:
						// with 3 stored, version 3 returns here and version 4 goes on; with
						// nothing stored, the default of 0 lets any positive version through.
						if (alertData.getVersion() <= seenVersion) return;

						// The version is saved before the dialog is shown, so the alert counts as
						// seen even if the dialog is dismissed or the app closes.
						prefs.edit().putInt("alertVersion", alertData.getVersion()).apply();
						String title = alertData.getTitle();
						String message = alertData.getMessage();
						String buttonText = alertData.getBtnText();
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setMessage(message);
						builder.setTitle(title);
						builder.setPositiveButton(buttonText, new NoOpDialogClickListener(2));
						Dialog dialog = builder.create();
						Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
						dialog.show();
					}
				} else {
					Log.d("PureStatus", "Config params failed");
				}
				return;
			}
			case 1: {
				// Both token tasks are read directly with isSuccessful and getResult, so they must
				// already be complete when this runs; the task passed to onComplete is not used
				// here.
				Task authTask = (Task) TaskCallback.this.payload;
				m3_2 applier = (m3_2) TaskCallback.this.owner;
				Task appCheckTask = (Task) TaskCallback.this.extra;
				Headers headers = new Headers();
				// A token adds an Authorization header with the Bearer prefix, and a null token
				// adds none. ApiUnavailableException carries on without auth, while any other
				// error ends with UNAUTHENTICATED before AppCheck is looked at.
				if (authTask.isSuccessful()) {
					String authToken = (String) authTask.getResult();
					LogUtil.log(1, "FirestoreCallCredentials", "Successfully fetched auth token.");
					if (authToken != null) {
						headers.put(CallCredentials.AUTHORIZATION_HEADER, "Bearer ".concat(authToken));
					}
				} else {
					Exception authError = authTask.getException();
					if (!(authError instanceof ApiUnavailableException)) {
						LogUtil.log(2, "FirestoreCallCredentials", "Failed to get auth token: %s.", authError);
						applier.f(CallStatus.UNAUTHENTICATED.withCause(authError));
						return;
					}
					LogUtil.log(1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
				}
				// AppCheck follows the same rules, except that an empty token is also skipped. A
				// successful or unavailable AppCheck passes the headers gathered so far to
				// applier.a.
				if (appCheckTask.isSuccessful()) {
					String appCheckToken = (String) appCheckTask.getResult();
					if (appCheckToken != null && !appCheckToken.isEmpty()) {
						LogUtil.log(1, "FirestoreCallCredentials", "Successfully fetched AppCheck token.");
						headers.put(CallCredentials.APP_CHECK_HEADER, appCheckToken);
					}
					applier.a(headers);
					return;
				}
				Exception appCheckError = appCheckTask.getException();
				if (appCheckError instanceof ApiUnavailableException) {
					LogUtil.log(1, "FirestoreCallCredentials", "Firebase AppCheck API not available.");
					applier.a(headers);
					return;
				}
				LogUtil.log(2, "FirestoreCallCredentials", "Failed to get AppCheck token: %s.", appCheckError);
				applier.f(CallStatus.UNAUTHENTICATED.withCause(appCheckError));
				return;
			}
			case 2: {
				CallProvider provider = (CallProvider) TaskCallback.this.payload;
				ClientCall[] calls = (ClientCall[]) TaskCallback.this.owner;
				StreamTask stream = (StreamTask) TaskCallback.this.extra;
				provider.getClass();
				// getResult on a failed task throws RuntimeExecutionException out of this
				// listener, so nothing below runs and calls[0] keeps its earlier value.
				ClientCall call = (ClientCall) task.getResult();
				// The call is stored in the shared array before StreamListener is built, so the
				// listener and the later request(1) reach this same call.
				calls[0] = call;
				StreamListener listener = new StreamListener(provider, stream, calls);
				Headers headers = new Headers();
				headers.put(CallProvider.API_CLIENT_HEADER, String.format("%s fire/%s grpc/", CallProvider.CLIENT_LANGUAGE, "24.7.0"));
				headers.put(CallProvider.RESOURCE_PREFIX_HEADER, provider.resourcePrefix);
				// resourcePrefix is sent under both the resource-prefix header and the
				// request-params header.
				headers.put(CallProvider.REQUEST_PARAMS_HEADER, provider.resourcePrefix);
				MetadataProvider metadataProvider = provider.metadataProvider;
				// Heartbeat, user-agent and app-id headers are added only when the metadata
				// provider exists and both its heartbeat and user-agent providers return non-null.
				// Within that, a heartbeat code of 0 adds no heartbeat header, and a null options
				// or empty applicationId adds no app-id header.
				if (metadataProvider != null) {
					ClientMetadata clientMetadata = (ClientMetadata) metadataProvider;
					Provider heartBeatProvider = clientMetadata.heartBeatProvider;
					if (heartBeatProvider.get() != null) {
						Provider userAgentProvider = clientMetadata.userAgentProvider;
						if (userAgentProvider.get() != null) {
							int heartBeatCode = ChoiceState.codeOf(((DefaultHeartBeatSource) heartBeatProvider.get()).heartBeatCode());
							if (heartBeatCode != 0) {
								headers.put(ClientMetadata.HEARTBEAT_HEADER, Integer.toString(heartBeatCode));
							}
							headers.put(ClientMetadata.USER_AGENT_HEADER, ((UserAgentSource) userAgentProvider.get()).userAgent());
							AppOptions options = clientMetadata.options;
							if (options != null) {
								String applicationId = options.applicationId;
								if (applicationId.length() != 0) {
									headers.put(ClientMetadata.APP_ID_HEADER, applicationId);
								}
							}
						}
					}
				}
				// The call is started with the listener and headers first; the stream is then
				// enqueued, and request(1) asks the started call for one message.
				call.start(listener, headers);
				((SerialExecutor) stream.queue).enqueue(stream);
				calls[0].request(1);
				return;
			}
			default: {
				Task storageTask = (Task) TaskCallback.this.payload;
				Continuation continuation = (Continuation) TaskCallback.this.owner;
				TaskCompletionSource source = (TaskCompletionSource) TaskCallback.this.extra;
				// getClass() makes a null storageTask throw NullPointerException before the
				// continuation runs.
				storageTask.getClass();
				Object result;
				try {
					// The continuation receives the stored storageTask, not the task passed to
					// onComplete.
					result = continuation.then(storageTask);
				} catch (RuntimeExecutionException e) {
					Exception failure = e;
					// A RuntimeExecutionException is unwrapped so the source fails with the
					// underlying cause; a cause that is not an Exception, such as an Error, keeps
					// the wrapper.
					if (e.getCause() instanceof Exception) {
						failure = (Exception) e.getCause();
					}
					source.setException(failure);
					return;
				} catch (Exception e) {
					source.setException(e);
					return;
				}
				// If the source was already completed elsewhere, the result is dropped, because
				// setting a result on a completed TaskCompletionSource throws.
				if (source.getTask().isComplete()) {
					return;
				}
				source.setResult(result);
			}
		}
	}

	/**
	 * Arguments arrive as payload, owner, extra and then kind, and each must match the type the
	 * chosen kind casts it to, or onComplete throws ClassCastException.
	 */
	public TaskCallback(Object payload, Object owner, Object extra, int kind) {
		this.kind = kind;
		this.payload = payload;
		this.owner = owner;
		this.extra = extra;
	}
}
