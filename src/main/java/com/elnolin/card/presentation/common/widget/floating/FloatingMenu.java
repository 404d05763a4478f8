/*
 * Singleton that shows a list dialog for switching the API host and related settings from the
 * floating layer. A list choice either sets AppConfig.debugConsumerApiUrl and stores it with a URL
 * type in UserConfigStore, or opens a dialog to type a host or set DeviceControl's host and port,
 * or fetches the server config. After any choice the SDK environment is set from GlobalEnv's build
 * type. ActivityLifecycleObserver's static block reads the stored URL back at startup.
 */
package com.elnolin.card.presentation.common.widget.floating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.entity.config.ServerConfInfo;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.config.AppConfig;
import com.elnolin.card.module.base.data.TimeHelper;
import com.elnolin.card.module.error.ErrorInfo;
import elnolin.share.service.network.SdkInitializer;

public class FloatingMenu {
	/**
	 * Only the floatingLayer from the first getInstance call is kept; arguments to later calls are
	 * ignored.
	 */
	private static FloatingMenu instance;

	private FloatingLayer floatingLayer;

	private UserConfigStore dataStore = RepositoryFactory.createUserConfigStore();

	public static FloatingMenu getInstance(FloatingLayer floatingLayer) {
		if (instance == null) {
			synchronized (FloatingMenu.class) {
				if (instance == null) {
					instance = new FloatingMenu(floatingLayer);
				}
			}
		}
		return instance;
	}

	private FloatingMenu(FloatingLayer floatingLayer) {
		this.floatingLayer = floatingLayer;
	}

	private void showMenu(final Activity activity) {
		// The position in this array is the which value handled below, and slot 0 shows the
		// current URL.
		String[] items = new String[]{AppConfig.debugConsumerApiUrl, "", "", "", "", "", "", ""};
		new AlertDialog.Builder(activity).setTitle("\u793a\u4f8b\u5e94\u7528\u5730\u5740\u8bbe\u7f6e")
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cases 1 to 4 pick preset URLs and save a URL type equal to the case
						// number. Cases 0 and 5 both open the edit dialog, which saves type 1.
						switch (which) {
							case 0:
								showHostDialog(activity, dialog);
								break;
							case 1:
								AppConfig.debugConsumerApiUrl = AppConfig.defaultConsumerApiUrl;
								dataStore.saveDebugUrl(AppConfig.debugConsumerApiUrl);
								dataStore.saveUrlType(1);
								dialog.dismiss();
								break;
							case 2:
								AppConfig.debugConsumerApiUrl = AppConfig.getDailyConsumerApiUrl();
								dataStore.saveDebugUrl(AppConfig.debugConsumerApiUrl);
								dataStore.saveUrlType(2);
								dialog.dismiss();
								break;
							case 3:
								AppConfig.debugConsumerApiUrl = AppConfig.getPreConsumerApiUrl();
								dataStore.saveDebugUrl(AppConfig.debugConsumerApiUrl);
								dataStore.saveUrlType(3);
								dialog.dismiss();
								break;
							case 4:
								AppConfig.debugConsumerApiUrl = AppConfig.getReleaseConsumerApiUrl();
								dataStore.saveDebugUrl(AppConfig.debugConsumerApiUrl);
								dataStore.saveUrlType(4);
								dialog.dismiss();
								break;
							case 5:
								showHostDialog(activity, dialog);
								break;
							case 6:
								//proxy setting
								showProxyDialog(activity, dialog);
								break;
							case 7:
								loadServerConfig();
								break;
							default:
								break;
						}
						// Runs after every choice, including those that only open another dialog
						// and have not saved anything yet.
						SdkInitializer.setEnvironmentByCode(GlobalEnv.getBuildType());
					}
				}).show();
	}

	/**
	 * The time is taken before the request is sent, so the saved server time is the send time. A
	 * failed fetch stores a null config.
	 */
	private void loadServerConfig() {
		final long currentTime = TimeHelper.getCurrentTime();
		dataStore.fetchServerConfig(new ApiService.ServerConfigCallback() {
			@Override
			public void onServerConfigLoaded(final ServerConfInfo serverConfInfo) {
				dataStore.saveServerConfig(serverConfInfo);
				dataStore.saveServerTime(currentTime);
			}

			@Override
			public void onFailed(ErrorInfo error) {
				dataStore.saveServerConfig((ServerConfInfo) null);
			}
		});
	}

	/**
	 * The text is saved exactly as typed and stored with URL type 1. Confirming closes both this
	 * dialog and the list dialog.
	 */
	private void showHostDialog(final Activity activity, final DialogInterface dialog) {
		final EditText editText = new EditText(activity);
		editText.setText(AppConfig.debugConsumerApiUrl);
		editText.setGravity(Gravity.CENTER);
		new AlertDialog.Builder(activity).setView(editText).setTitle("")
				.setPositiveButton(activity.getString(R.string.Ensure), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface ee, int which) {
						AppConfig.debugConsumerApiUrl = editText.getText().toString();
						dataStore.saveDebugUrl(AppConfig.debugConsumerApiUrl);
						dataStore.saveUrlType(1);
						ee.dismiss();
						dialog.dismiss();
					}
				})
				.show();
	}

			/**
			 * Host and port fields show only while the switch is on. Turning it on fills them from
			 * parts 1 and 2 of DeviceControl.getStateParts when that array has at least three
			 * parts.
			 */
			private void showProxyDialog(Activity activity, DialogInterface dialog) {

				View view = LayoutInflater.from(activity).inflate(R.layout.layout_proxy_setting, null);
				final SwitchCompat localDebugSwitch = (SwitchCompat) view.findViewById(R.id.proxy_switch);
				final View hostNameContainer = view.findViewById(R.id.host_name_container);
				final View portContainer = view.findViewById(R.id.port_container);
				final EditText hostNameEdit = (EditText) view.findViewById(R.id.host_name_edit);
				final EditText portEdit = (EditText) view.findViewById(R.id.port_edit);
				localDebugSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

						if (isChecked) {
							String[] sta = DeviceControl.getStateParts();
							if (sta.length >= 3) {
								hostNameEdit.setText(sta[1]);
								hostNameEdit.setSelection(sta[1].length());
								portEdit.setText(sta[2]);
								portEdit.setSelection(sta[2].length());
							}
						}
						hostNameContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
						portContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
					}
				});
				new AlertDialog.Builder(activity).setView(view).setTitle("")
						.setPositiveButton("", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The label changes only when DeviceControl reports success.
								if (localDebugSwitch.isChecked()) {
									if (DeviceControl.open(hostNameEdit.getText().toString().trim(), portEdit.getText().toString().trim()))
										floatingLayer.refreshLabel(true);
								} else {
									if (DeviceControl.close())
										floatingLayer.refreshLabel(false);
								}

							}
						})
						.show();

				// This runs after the listener is attached, so switching on fills and shows the
				// fields. setChecked fires the listener only on a change, so in the closed case
				// the containers keep the visibility the layout gives them.
				if (DeviceControl.isOpen()) {
					localDebugSwitch.setChecked(true);
				} else {
					localDebugSwitch.setChecked(false);
				}
			}

	/**
	 * A null activity is ignored.
	 */
	public void show(Activity activity) {
		if (activity != null) {
			showMenu(activity);
		}
	}

}
