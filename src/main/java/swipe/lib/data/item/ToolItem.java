/*
 * Quick-settings tiles, one ToolItem per kind constant, each reading live system state on every
 * label and icon call. Wi-Fi, Bluetooth, mobile data through reflected methods, rotation and the
 * torch are toggled directly. GPS falls back to its settings screen when the controller refuses,
 * and airplane mode always opens settings. Brightness steps through a fixed cycle, and the ringer
 * cycles normal, vibrate, silent. After any click the tools page is reloaded, and if the manager
 * recorded a permission request the full-screen menu is hidden.
 */
package swipe.lib.data.item;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.elvodex.BrightnessChangeActivity;

import exquisite.artfully.DrawableIds;
import exquisite.artfully.StringIds;
import exquisite.artfully.SwipeManager;
import exquisite.artfully.a.MobileDataMethods;
import exquisite.artfully.util.GpsController;
import exquisite.artfully.util.PackageUtils;
import swipe.app.data.item.MenuOption;

/**
 * A quick settings tool of the tools page. A click toggles what it names (or opens its settings
 * screen where an app may not change it) and the page is reloaded to show the new state.
 */
public class ToolItem extends MenuOption {
    /**
     * FLASHLIGHT has no case of its own: the default branches of getLabel, iconId and onClick
     * handle it, and isOn returns false for it.
     */
    public static final int WLAN = 0, DATA = 1, GPS = 2, BLUETOOTH = 3, AIRPLANE = 4,
            BRIGHTNESS = 5, ROTATION = 6, SOUND = 7, FLASHLIGHT = 8, COUNT = 9;
    /** Brightness steps in percent; 0 is automatic. */
    public static final int[] BRIGHTNESS_STEPS = {0, 10, 20, 30, 40, 50, 100};

    /**
     * Static, so all flashlight items share it; it changes only after setTorchMode succeeds in
     * onClick, and nothing here reads the torch state back from the camera.
     */
    public static boolean torchOn;

    public final int kind;
    public final Context context;

    public ToolItem(int kind) {
        this.kind = kind;
        // Taken from the SwipeManager singleton, so that manager must hold its context before any
        // tool is built.
        this.context = SwipeManager.getInstance().context;
    }

    @Override
    public String getKey() {
        return "tool_" + kind;
    }

    @Override
    public CharSequence getLabel() {
        switch (kind) {
            case WLAN: return context.getString(StringIds.item_wlan);
            case DATA: return context.getString(StringIds.item_data);
            case GPS: return context.getString(StringIds.item_gps);
            case BLUETOOTH: return context.getString(StringIds.item_bluetooth);
            case AIRPLANE: return context.getString(StringIds.item_airplane);
            case BRIGHTNESS:
                // Index 0 means automatic mode; otherwise the step's percent picks the label, so
                // step 3 gives 30 and the 30 percent string.
                int step = brightnessStep();
                return step == 0 ? context.getString(StringIds.mode_setting_value_auto)
                        : context.getString(brightnessString(BRIGHTNESS_STEPS[step]));
            case ROTATION: return context.getString(StringIds.item_rotation);
            case SOUND:
                int mode = audio().getRingerMode();
                // Any ringer mode other than vibrate or silent, including normal, gets the plain
                // sound label.
                return context.getString(mode == AudioManager.RINGER_MODE_VIBRATE ? StringIds.item_sound_vibrate
                        : mode == AudioManager.RINGER_MODE_SILENT ? StringIds.item_sound_slient : StringIds.item_sound);
            default: return context.getString(StringIds.swipe_item_flashlight);
        }
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(iconId());
    }

    public int iconId() {
        switch (kind) {
            case WLAN: return isOn() ? DrawableIds.tile_wifi_on : DrawableIds.tile_wifi_off;
            case DATA: return isOn() ? DrawableIds.tile_mobile_on : DrawableIds.tile_mobile_off;
            case GPS: return isOn() ? DrawableIds.tile_gps_on : DrawableIds.tile_gps_off;
            case BLUETOOTH: return isOn() ? DrawableIds.tile_bluetooth_on : DrawableIds.tile_bluetooth_off;
            case AIRPLANE: return isOn() ? DrawableIds.tile_airplane_on : DrawableIds.tile_airplane_off;
            case BRIGHTNESS:
                int percent = BRIGHTNESS_STEPS[brightnessStep()];
                // Buckets: 0 gives the automatic icon, 10 and 20 the low icon, 30 to 50 the mid
                // icon and 100 the high icon.
                return percent == 0 ? DrawableIds.tile_brightness_auto : percent <= 20 ? DrawableIds.tile_brightness_low
                        : percent <= 50 ? DrawableIds.tile_brightness_mid : DrawableIds.tile_brightness_high;
            case ROTATION: return isOn() ? DrawableIds.tile_screen_rotation_on : DrawableIds.tile_screen_rotation_off;
            case SOUND:
                int mode = audio().getRingerMode();
                // Silent, or any mode not named here, falls through to the ring-off icon.
                return mode == AudioManager.RINGER_MODE_NORMAL ? DrawableIds.tile_ring_on
                        : mode == AudioManager.RINGER_MODE_VIBRATE ? DrawableIds.tile_vibrate_on : DrawableIds.tile_ring_off;
            default: return torchOn ? DrawableIds.tile_flaishlight_on : DrawableIds.tile_flaishlight_off;
        }
    }

    public boolean isOn() {
        // Any exception from a system service or the reflective call reads as off.
        try {
            switch (kind) {
                case WLAN: return wifi().isWifiEnabled();
                case DATA:
                    // The data getter is a reflected method held by MobileDataMethods; when it is
                    // null, data reads as off.
                    return MobileDataMethods.getMobileDataEnabledMethod != null && (Boolean) MobileDataMethods
                            .getMobileDataEnabledMethod.invoke(context.getSystemService(Context.CONNECTIVITY_SERVICE));
                case GPS:
                    return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                            .isProviderEnabled(LocationManager.GPS_PROVIDER);
                case BLUETOOTH:
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    return adapter != null && adapter.isEnabled();
                case AIRPLANE:
                    // A missing setting defaults to 0 and so reads as off.
                    return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
                case ROTATION:
                    return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
                // Brightness, sound and flashlight have no on/off state here and always report
                // false.
                default: return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case WLAN:
                // The state is read right before the write, so the tile flips whatever the system
                // reports now.
                wifi().setWifiEnabled(!isOn());
                break;
            case DATA:
                try {
                    // Invokes the reflected setter with the inverted state; if the setter is null
                    // or the call throws, the data roaming settings screen opens instead.
                    MobileDataMethods.setMobileDataEnabledMethod.invoke(
                            context.getSystemService(Context.CONNECTIVITY_SERVICE), !isOn());
                } catch (Exception e) {
                    openSettings(Settings.ACTION_DATA_ROAMING_SETTINGS);
                }
                break;
            case GPS:
                // When setGpsStatus returns false, the location source settings open instead.
                if (!GpsController.instance.setGpsStatus(!isOn())) {
                    openSettings(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                }
                break;
            case BLUETOOTH:
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // Does nothing when the device has no Bluetooth adapter, and reads the adapter
                // directly rather than through isOn.
                if (adapter != null) {
                    if (adapter.isEnabled()) {
                        adapter.disable();
                    } else {
                        adapter.enable();
                    }
                }
                break;
            case AIRPLANE:
                // only the system may switch airplane mode
                openSettings(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                break;
            case BRIGHTNESS:
                // Without the write-settings permission as PackageUtils checks it, brightness is
                // left unchanged.
                if (PackageUtils.checkWriteSettingsPermission(context)) {
                    // Advances one step with wrap-around: from step 6, which is 100 percent, (6 +
                    // 1) % 7 gives 0, automatic mode.
                    int percent = BRIGHTNESS_STEPS[(brightnessStep() + 1) % BRIGHTNESS_STEPS.length];
                    // The mode is written first; manual mode also needs a level, automatic does
                    // not.
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                            percent == 0 ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                                    : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    if (percent != 0) {
                        // Maps percent onto the 0 to 255 range with integer division, so 30 gives
                        // 30 * 255 / 100 = 76.
                        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                                percent * 255 / 100);
                    }
                    Intent intent = new Intent(context, BrightnessChangeActivity.class);
                    // NEW_TASK is added because the manager's context is not known to be an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            case ROTATION:
                if (PackageUtils.checkWriteSettingsPermission(context)) {
                    // Writes 0 when rotation currently reads 1, and 1 for any other value.
                    Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                            isOn() ? 0 : 1);
                }
                break;
            case SOUND:
                int mode = audio().getRingerMode();
                // The cycle is normal to vibrate to silent to normal, and any other mode goes to
                // normal.
                int next = mode == AudioManager.RINGER_MODE_NORMAL ? AudioManager.RINGER_MODE_VIBRATE
                        : mode == AudioManager.RINGER_MODE_VIBRATE ? AudioManager.RINGER_MODE_SILENT
                        : AudioManager.RINGER_MODE_NORMAL;
                // The step into silent needs notification policy access, and without it the ringer
                // stays on vibrate.
                if (next != AudioManager.RINGER_MODE_SILENT || PackageUtils.checkNotificationPolicyAccess(context)) {
                    audio().setRingerMode(next);
                }
                break;
            default:
                try {
                    CameraManager camera = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                    // Uses the first camera id. The flag flips only after the call returns, so any
                    // failure, a missing camera included, leaves it unchanged and shows the toast.
                    camera.setTorchMode(camera.getCameraIdList()[0], !torchOn);
                    torchOn = !torchOn;
                } catch (Exception e) {
                    Toast.makeText(context, StringIds.swipe_toast_flashLigt_used_by_other, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        SwipeManager manager = SwipeManager.getInstance();
        // The reload runs after every click, including those that opened a settings screen, so the
        // tile shows whatever state the system now reports.
        manager.reloadTools();
        // A tool that sent the user to a permission screen closes the menu, as openSettings does.
        if (manager.permissionRequested) {
            manager.setPermissionRequested(false);
            manager.hideFullScreen(true);
        }
    }

    public int brightnessStep() {
        int mode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            return 0;
        }
        // Converts the 0 to 255 level to percent with integer division, defaulting to full, then
        // picks the first step from index 1 at or above it. Level 76 gives 29 and step 3, level
        // 128 gives 50 and step 5, level 200 gives 78 and step 6. Level 0 gives step 1, never 0.
        int percent = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255)
                * 100 / 255;
        for (int i = 1; i < BRIGHTNESS_STEPS.length; i++) {
            if (percent <= BRIGHTNESS_STEPS[i]) {
                return i;
            }
        }
        // Reached only when percent exceeds 100, which needs a level above 255.
        return BRIGHTNESS_STEPS.length - 1;
    }

    /**
     * Any percent other than 10, 20, 30, 40 or 50, 100 included, gets the 100 percent string.
     */
    public static int brightnessString(int percent) {
        switch (percent) {
            case 10: return StringIds.mode_brightness_percent_10;
            case 20: return StringIds.mode_brightness_percent_20;
            case 30: return StringIds.mode_brightness_percent_30;
            case 40: return StringIds.mode_brightness_percent_40;
            case 50: return StringIds.mode_brightness_percent_50;
            default: return StringIds.mode_brightness_percent_100;
        }
    }

    public void openSettings(String action) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Every settings fallback hides the full-screen menu after starting the activity.
        SwipeManager.getInstance().hideFullScreen(true);
    }

    public WifiManager wifi() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public AudioManager audio() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
