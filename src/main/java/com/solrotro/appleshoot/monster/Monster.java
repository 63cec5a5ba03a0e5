/*
 * Builds four kinds of animated field objects through factories: monsters with death frames cut
 * from a sheet, shooters with hurt and die frames from their atlas, targets with burst frames, and
 * blood that starts itself. time is -1 while standing; play or start sets it to 0 and update then
 * advances it, so hit only succeeds before any animation begins.
 */
package com.solrotro.appleshoot.monster;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.objects.MObject;

/**
 * A body or thing on the field: it stands until started, then plays frames first..last once and
 * keeps the last; a null frame draws nothing. Frames are centred on its standing picture.
 */
public class Monster extends MObject {
	public enum MonsterType {Bear, Soldier, Dragon}
	public static final float FRAME = 0.12f;
	public static final float GROUND = 60;
	static final String[] TARGETS = {"apple", "ananas", "watermelon", "coin", "wallet", "baoxiang"};
	static final int[] SOUNDS = {62, 62, 63, 68, 69, 67};
	static final int[] GOLDS = {0, 0, 0, 10, 30, 50};

	public float x, y, time = -1;
	public int first, last, sound, gold;
	public boolean flip;
	public Assets.ShooterType shooterType;
	public TextureRegion stand;
	public TextureRegion[] frames;

	public Monster(TextureRegion stand, TextureRegion[] frames, float x, float y) {
		this.stand = stand;
		this.frames = frames;
		this.x = x;
		this.y = y;
		// Size comes from the standing picture, or from the first frame when there is none, as
		// with blood.
		TextureRegion r = stand != null ? stand : frames[0];
		width = r.getRegionWidth();
		height = r.getRegionHeight();
		last = frames.length - 1;
	}

	/**
	 * The death frames lie right of the standing picture in the monster sheet, 2 px apart.
	 */
	public static Monster monster(MonsterType type, float x) {
		TextureRegion r = type == MonsterType.Bear ? Assets.BearTexture
				: type == MonsterType.Soldier ? Assets.SoldierTexture : Assets.DragonTexture;
		int w = r.getRegionWidth();
		TextureRegion[] f = new TextureRegion[3];
		for (int k = 1; k <= 3; k++)
			f[k - 1] = new TextureRegion(Assets.MonsterDeathTexture, r.getRegionX() + k * (w + 2), r.getRegionY(), w, r.getRegionHeight());
		Monster m = new Monster(r, f, x, GROUND);
		m.sound = type == MonsterType.Dragon ? 72 : 71;
		return m;
	}

	public static Monster shooter(TextureAtlas atlas, Assets.ShooterType type, float x, boolean flip) {
		String[] names = {"hurt1", "hurt2", "die1", "die2", "die3"};
		TextureRegion[] f = new TextureRegion[5];
		for (int i = 0; i < 5; i++)
			f[i] = atlas.findRegion(names[i]);
		Monster m = new Monster(atlas.findRegion("stand"), f, x, GROUND);
		m.flip = flip;
		m.shooterType = type;
		m.sound = type == Assets.ShooterType.DragonShooter ? 72 : 71;
		return m;
	}

	/**
	 * Burst frames name1..name4 (the wallet has one), then nothing.
	 */
	public static Monster target(Assets.TargetType type, float x, float y) {
		int t = type.ordinal();
		// The first burst frame doubles as the standing picture. The array is one longer than the
		// frames loaded (5 for most targets, 2 for the wallet), so a full run lasts one FRAME past
		// the last picture, e.g. 5 × 0.12 = 0.6 s.
		TextureRegion[] f = new TextureRegion[t == 4 ? 2 : 5];
		for (int i = 0; i < f.length - 1; i++)
			f[i] = Assets.TargetsTexture.findRegion(t == 4 ? TARGETS[t] : TARGETS[t] + (i + 1));
		Monster m = new Monster(f[0], f, x, y);
		m.sound = SOUNDS[t];
		m.gold = GOLDS[t];
		return m;
	}

	/**
	 * Four 64x64 frames of blood, centred on x, y, already playing.
	 */
	public static Monster blood(float x, float y) {
		TextureRegion[] f = new TextureRegion[5];
		for (int i = 0; i < 4; i++)
			f[i] = new TextureRegion(Assets.BooldExplodeTexture, i * 64, 0, 64, 64);
		Monster m = new Monster(null, f, x - 32, y - 32);
		m.start();
		return m;
	}

	public void start() {
		play(0, frames.length - 1);
	}

	public void play(int first, int last) {
		this.first = first;
		this.last = last;
		time = 0;
	}

	public boolean done() {
		// For example, frames 2 to 4 take 3 × 0.12 = 0.36 s.
		return time >= (last - first + 1) * FRAME;
	}

	public boolean hit(float hx, float hy) {
		// Only objects not yet started can be hit; the box is the standing picture's size measured
		// from x, y.
		return time < 0 && hx > x && hx < x + width && hy > y && hy < y + height;
	}

	@Override
	public void update(float delta) {
		if (time >= 0)
			time += delta;
	}

	@Override
	public void draw(float delta, SpriteBatch batch) {
		// The frame index clamps to last, so after done the last frame keeps drawing; for targets
		// that is the null slot, which draws nothing.
		TextureRegion r = time < 0 ? stand : frames[Math.min(first + (int) (time / FRAME), last)];
		if (r == null)
			return;
		float w = r.getRegionWidth(), h = r.getRegionHeight();
		// Each frame is centred horizontally on the standing width and flipped around its own
		// centre.
		batch.draw(r, x + (width - w) / 2, y, w / 2, h / 2, w, h, flip ? -1 : 1, 1, 0);
	}
}
