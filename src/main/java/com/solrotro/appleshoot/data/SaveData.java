/*
 * Mirrors the player's progress in static fields. load reads each one from the appleshoot
 * preferences with a first-run default, and save writes every field back in one apply. load must
 * run before any save, since save uses the preferences it opens. Gold, mute and blood toggles call
 * save after changing a value.
 */
package com.solrotro.appleshoot.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrotro.appleshoot.assets.Assets;

/**
 * The player's saved data, kept in SharedPreferences and written after each change.
 */
public class SaveData {
	static SharedPreferences prefs;

	public static boolean boold_effect;
	public static Gold gold = new Gold();

	public static int item_track_n, item_freeze_n, item_doublehurt_n, item_revive_n;
	public static int indian_level_unlock, sparta_level_unlock, viking_level_unlock;
	public static boolean sparta_scene_lock, viking_scene_lock;
	public static boolean bear_shooter_lock, soldier_shooter_lock, dragon_shooter_lock;
	public static int vs_last_used_shooter;

	public static void load(Context context) {
		prefs = context.getSharedPreferences("appleshoot", Context.MODE_PRIVATE);
		Assets.Mute = prefs.getBoolean("mute", false);
		boold_effect = prefs.getBoolean("boold_effect", true);
		// A new player starts with 200 gold and three of each item.
		gold.value = prefs.getInt("gold", 200);
		item_track_n = prefs.getInt("item_track_n", 3);
		item_freeze_n = prefs.getInt("item_freeze_n", 3);
		item_doublehurt_n = prefs.getInt("item_doublehurt_n", 3);
		item_revive_n = prefs.getInt("item_revive_n", 3);
		indian_level_unlock = prefs.getInt("indian_level_unlock", 0);
		sparta_level_unlock = prefs.getInt("sparta_level_unlock", 0);
		viking_level_unlock = prefs.getInt("viking_level_unlock", 0);
		// The Sparta and Viking scenes and the bonus shooters start locked; the Indian scene has
		// no lock flag.
		sparta_scene_lock = prefs.getBoolean("sparta_scene_lock", true);
		viking_scene_lock = prefs.getBoolean("viking_scene_lock", true);
		bear_shooter_lock = prefs.getBoolean("bear_shooter_lock", true);
		soldier_shooter_lock = prefs.getBoolean("soldier_shooter_lock", true);
		dragon_shooter_lock = prefs.getBoolean("dragon_shooter_lock", true);
		vs_last_used_shooter = prefs.getInt("vs_last_used_shooter", 0);
	}

	public static void save() {
		// apply writes asynchronously, so frequent saves from gold changes don't block the caller.
		prefs.edit()
			.putBoolean("mute", Assets.Mute)
			.putBoolean("boold_effect", boold_effect)
			.putInt("gold", gold.value)
			.putInt("item_track_n", item_track_n)
			.putInt("item_freeze_n", item_freeze_n)
			.putInt("item_doublehurt_n", item_doublehurt_n)
			.putInt("item_revive_n", item_revive_n)
			.putInt("indian_level_unlock", indian_level_unlock)
			.putInt("sparta_level_unlock", sparta_level_unlock)
			.putInt("viking_level_unlock", viking_level_unlock)
			.putBoolean("sparta_scene_lock", sparta_scene_lock)
			.putBoolean("viking_scene_lock", viking_scene_lock)
			.putBoolean("bear_shooter_lock", bear_shooter_lock)
			.putBoolean("soldier_shooter_lock", soldier_shooter_lock)
			.putBoolean("dragon_shooter_lock", dragon_shooter_lock)
			.putInt("vs_last_used_shooter", vs_last_used_shooter)
			.apply();
	}

	/**
	 * Assets.Mute is changed elsewhere; this only persists its current value along with everything
	 * else.
	 */
	public static void SaveMute() {
		save();
	}

	public static void ChangeBloodEffect() {
		// Flips and saves in one call, so the stored flag always matches the field.
		boold_effect = !boold_effect;
		save();
	}
}
