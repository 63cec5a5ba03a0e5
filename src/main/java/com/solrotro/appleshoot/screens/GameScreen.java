/*
 * Runs one shooting level. A touch arms the player's arrow, dragging sets its direction and power,
 * and letting go launches it. Each frame updateWorld advances bodies and targets, flies the arrow
 * through fly, and waits for a hit animation to end before onAnimDone calls complete or fail. The
 * int state goes from WAIT to PLAY, then AIM, FLY and ANIM or back to PLAY, and OVER stops play
 * until a menu acts. Subclasses change the rules by overriding updateWorld, onAnimDone, onMiss,
 * onHitBody and revive, and the HUD and menu buttons come back through click and notifyMenuEvent.
 */
package com.solrotro.appleshoot.screens;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.data.stage.ASStage;
import com.solrotro.appleshoot.data.stage.ASStages;
import com.solrotro.appleshoot.graphics.Vector2;
import com.solrotro.appleshoot.monster.Monster;
import com.solrotro.appleshoot.objects.Arrow;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.scene2d.GameLevelActor;
import com.solrotro.appleshoot.scene2d.ImageActor;
import com.solrotro.appleshoot.scene2d.ItemActor;
import com.solrotro.appleshoot.scene2d.PowerActor;
import com.solrotro.appleshoot.scene2d.ShootButtonActor;
import com.solrotro.appleshoot.scene2d.ShotActor;
import com.solrotro.appleshoot.scene2d.TimerActor;
import com.solrotro.appleshoot.screens.stage.DirectionStage;
import com.solrotro.appleshoot.screens.stage.LevelFailedMenu;
import com.solrotro.appleshoot.screens.stage.PauseMenu;

/**
 * A level: the player's shooter on the left drags to aim and lets go to shoot at the things on
 * the right. The field is a fixed 800x480 view, so world and stage coordinates are the same.
 */
public class GameScreen extends Scene {
	public static final int WIDTH = 800, HEIGHT = 480;
	public static final float GROUND = Monster.GROUND, MAX_DRAG = 250;
	/**
	 * The order matters: updateWorld, drawWorld and pause compare states with < and >, so PLAY,
	 * AIM, FLY and ANIM sit between WAIT and OVER.
	 */
	public static final int WAIT = 0, PLAY = 1, AIM = 2, FLY = 3, ANIM = 4, OVER = 5;

	public AppleShoot game;
	public SpriteBatch sprite;
	public OrthographicCamera camera;
	public ASStage stage;
	public Assets.SceneType sceneType;
	public int level, state;
	public boolean paused, track;
	/**
	 * A negative limit means none; shot_n counts shots fired since the level began or since the
	 * last revive.
	 */
	public int shot_n, shot_limit = -1, time_limit = -1;
	public float freeze, flyTime;
	/**
	 * Touch-down point in screen pixels, the anchor the drag is measured from.
	 */
	float downX, downY;

	/**
	 * owner is the body whose arrow is flying, which fly skips when testing bodies; anim is the
	 * body or target whose hit animation is running.
	 */
	public Monster shooter, enemy, monster, target, anim, blood, owner;
	public ArrayList<Monster> bodies = new ArrayList<Monster>();
	public ArrayList<Monster> targets = new ArrayList<Monster>();
	public Arrow arrow, flying;

	public Stage hud, completeMenu;
	public GameLevelActor levelActor;
	public TimerActor timer;
	public ShotActor shots;
	public PowerActor power;
	public ItemActor[] items = new ItemActor[3];
	public ButtonActor pauseButton;
	public PauseMenu pauseMenu;
	public LevelFailedMenu failMenu;
	public DirectionStage direction;

	public GameScreen(AppleShoot game, ASStage stage) {
		this(game, stage.shooterType, stage.monsterShooterType, stage.sceneType);
		this.stage = stage;
		monster = Monster.monster(stage.monsterType, 0);
		// The monster stands 30 px left of the monster shooter, so this constructor needs
		// stage.monsterShooterType to be set, or enemy is null here.
		monster.x = enemy.x - monster.width - 30;
		bodies.add(monster);
		target = Monster.target(stage.targetType, 0, 0);
		targets.add(target);
		setLevel(stage.level, stage.time, stage.shot);
		start();
	}

	protected GameScreen(AppleShoot game, Assets.ShooterType left, Assets.ShooterType right, Assets.SceneType scene) {
		this.game = game;
		sceneType = scene;
		sprite = game.sprite;
		camera = new OrthographicCamera(WIDTH, HEIGHT);
		camera.position.set(WIDTH / 2, HEIGHT / 2, 0);
		camera.update();

		shooter = Monster.shooter(Assets.ShooterHurtDeathTexture, left, 40, false);
		bodies.add(shooter);
		// With no right shooter, enemy stays null, and updateWorld then leaves target where it was
		// placed.
		if (right != null) {
			enemy = Monster.shooter(Assets.MonsterShooterHurtDeathTexture, right, 0, true);
			enemy.x = WIDTH - 40 - enemy.width;
			bodies.add(enemy);
		}
		arrow = newArrow(shooter);

		hud = new Stage(WIDTH, HEIGHT, true, sprite);
		levelActor = new GameLevelActor();
		levelActor.setPosition(10, 440);
		timer = new TimerActor();
		timer.setPosition(250, 420);
		shots = new ShotActor();
		shots.setPosition(430, 420);
		power = new PowerActor();
		power.x = 40;
		power.y = 20;
		hud.addActor(levelActor);
		hud.addActor(timer);
		hud.addActor(shots);
		hud.addActor(power);
		for (int i = 0; i < 3; i++) {
			items[i] = new ItemActor(Assets.ItemType.values()[i]);
			// x = WIDTH - (3 - i)(width + 10), so the three items sit in a right-aligned row and
			// the last ends 10 px from the edge.
			addButton(hud, items[i], 150 + i, WIDTH - (3 - i) * (items[i].width + 10), 10);
		}
		pauseButton = new ButtonActor(Assets.PauseButton);
		addButton(hud, pauseButton, 153, WIDTH - pauseButton.width - 10, HEIGHT - pauseButton.height - 10);
		// setLevel needs levelActor, timer and shots to exist; the real limits are set later by
		// the caller or subclass.
		setLevel(0, -1, -1);
		// updateItems reads the arrow, so it must run after newArrow.
		updateItems();

		direction = new DirectionStage(this, WIDTH, HEIGHT, true, sprite);
		addStage(direction);
		pauseMenu = new PauseMenu(this, WIDTH, HEIGHT, true, sprite);
		failMenu = new LevelFailedMenu(this, WIDTH, HEIGHT, true, sprite);
		completeMenu = new Stage(WIDTH, HEIGHT, true, sprite);
		ImageActor light = new ImageActor(Assets.CompleteLight);
		light.setPosition((WIDTH - light.width) / 2, 300 - light.height / 2);
		ImageActor panel = new ImageActor(Assets.LevelComplete);
		panel.setPosition((WIDTH - panel.width) / 2, 300 - panel.height / 2);
		completeMenu.addActor(light);
		completeMenu.addActor(panel);
		addButton(completeMenu, new ShootButtonActor(Assets.RetryButton), 161, 110, 50);
		addButton(completeMenu, new ShootButtonActor(Assets.NextButton), 160, 320, 50);
		addButton(completeMenu, new ShootButtonActor(Assets.LevelsButton), 162, 530, 50);
		// The menus start hidden and are added after direction, so when shown they get touches
		// before it.
		for (Stage s : new Stage[] {pauseMenu, failMenu, completeMenu}) {
			s.visible = false;
			addStage(s);
		}
		// Stays in WAIT until start runs, from the public constructor or from menu event 132.
		state = WAIT;
	}

	/**
	 * The scene's first level, whose set-up the special levels use.
	 */
	public static ASStage first(Assets.SceneType type) {
		// Sparta and Viking pick their own stage lists; any other scene type gets the Indian list.
		return (type == Assets.SceneType.Sparta ? GameGlobal.spartaStages
				: type == Assets.SceneType.Viking ? GameGlobal.vikingStages : GameGlobal.indianStages).stages[0];
	}

	void addButton(Stage s, ButtonActor b, int id, float x, float y) {
		b.unique_id = id;
		b.setPosition(x, y);
		b.setOnClickListener(this);
		s.addActor(b);
	}

	/**
	 * Shows "scene-level" and the limits; a negative limit means none.
	 */
	protected void setLevel(int lv, int time, int shot) {
		level = lv;
		// Scene number shown: Viking 3, Sparta 2, any other 1; the level is shown counting from 1.
		levelActor.setStage(sceneType == Assets.SceneType.Viking ? 3 : sceneType == Assets.SceneType.Sparta ? 2 : 1);
		levelActor.setLevel(lv + 1);
		time_limit = time;
		shot_limit = shot;
		timer.setTime(time);
		shots.setTotalShot(shot);
	}

	/**
	 * An arrow in the given body's bow, aiming its way.
	 */
	public Arrow newArrow(Monster from) {
		// Texture and facing follow from.flip; the arrow starts at 20% of the body's width for a
		// flipped body, 80% otherwise, and at 60% of its height.
		Arrow a = new Arrow((from.flip ? Assets.MonsterShooterHurtDeathTexture : Assets.ShooterHurtDeathTexture).findRegion("arrow"), from.flip);
		a.timeSpeed = 6;
		a.init(from.x + from.width * (from.flip ? 0.2f : 0.8f), from.y + from.height * 0.6f);
		return a;
	}

	public void start() {
		state = PLAY;
		timer.startTimer();
	}

	@Override
	public void show() {
		Assets.playMusic(false);
	}

	@Override
	public void update(float delta) {
		// Stages keep acting while paused so the pause menu can animate; only the HUD and the
		// world stop.
		super.update(delta);
		if (paused)
			return;
		hud.act(delta);
		updateWorld(delta);
	}

	protected void updateWorld(float delta) {
		for (Monster m : bodies)
			m.update(delta);
		for (Monster m : targets)
			m.update(delta);
		if (blood != null)
			blood.update(delta);
		// Each frame the target is centred on top of the enemy, so a moving enemy carries it.
		if (target != null && enemy != null) {
			target.x = enemy.x + (enemy.width - target.width) / 2;
			target.y = enemy.y + enemy.height;
		}
		// The decrement is inside the test, so the thaw sound and item update run only on the
		// frame freeze crosses zero; the timer restarts only in PLAY, AIM, FLY or ANIM.
		if (freeze > 0 && (freeze -= delta) <= 0) {
			Assets.PlaySound(75);
			if (state > WAIT && state < OVER)
				timer.startTimer();
			updateItems();
		}
		// One branch runs per frame; running out of time fails the level only in PLAY or AIM,
		// never during a flight or an animation.
		if (state == FLY)
			fly(delta);
		else if (state == ANIM && anim.done())
			onAnimDone(anim);
		else if ((state == PLAY || state == AIM) && timer.timeOver())
			fail();
	}

	/**
	 * Moves the flying arrow and tests its head against the targets, then the bodies.
	 */
	void fly(float delta) {
		// Flight time runs timeSpeed times faster than play time: newArrow sets 6, so one second
		// of play is 6 units of flight.
		flyTime += delta * flying.timeSpeed;
		flying.updatePosition(flyTime);
		flying.updateHead();
		float hx = flying.headX, hy = flying.headY;
		// Targets are tested first, so a head inside both a target and a body counts as a target
		// hit.
		for (Monster t : targets)
			if (t.hit(hx, hy)) {
				onHitTarget(t);
				return;
			}
		for (Monster b : bodies)
			if (b != owner && b.hit(hx, hy)) {
				onHitBody(b);
				return;
			}
		// A miss is falling below GROUND or going 100 px past either side; nothing bounds the top,
		// so a high arrow flies on until it comes down.
		if (hy < GROUND || hx < -100 || hx > WIDTH + 100)
			onMiss();
	}

	protected void onHitTarget(Monster t) {
		t.start();
		Assets.PlaySound(t.sound);
		// Gold is added at the moment of the hit, before the animation decides the outcome.
		if (t.gold > 0)
			SaveData.gold.add(t.gold);
		animate(t);
	}

	protected void onHitBody(Monster b) {
		// flying is still set here because animate clears it afterward; blood appears only when
		// the boold_effect setting is on.
		if (SaveData.boold_effect)
			blood = Monster.blood(flying.headX, flying.headY);
		// A body with no shooterType takes the monster blood sound.
		if (b.shooterType == null)
			Assets.PlayMonsterBloodSound();
		else
			Assets.PlayShooterBloodSound(b.shooterType);
		b.start();
		animate(b);
	}

	protected void onMiss() {
		endShot();
		state = PLAY;
		// The last allowed shot missing fails the level: with shot_limit 3, the third miss leaves
		// shot_n at 3 and fails.
		if (shot_limit >= 0 && shot_n >= shot_limit)
			fail();
	}

	protected void onAnimDone(Monster m) {
		// A finished target animation completes the level; any body's finished animation plays its
		// sound and fails it.
		if (targets.contains(m)) {
			complete();
		} else {
			Assets.PlaySound(m.sound);
			fail();
		}
	}

	void animate(Monster m) {
		anim = m;
		state = ANIM;
		// Clearing the flight and resetting the bow arrow here lets the next aim start with no
		// further set-up.
		endShot();
	}

	protected void endShot() {
		flying = null;
		// The fire arrow from item 150 lasts one shot; updateItems then re-reads the arrow and the
		// item counts.
		arrow.setFireArrow(false);
		arrow.reset();
		updateItems();
	}

	public void complete() {
		state = OVER;
		timer.pauseTimer();
		Assets.PlaySound(74);
		// Unlocks only go forward: completing level 3 when 7 are unlocked gives max(7, 4) and
		// keeps 7. Tutorial matches no case and unlocks nothing.
		int next = level + 1;
		switch (sceneType) {
		case Indian:
			SaveData.indian_level_unlock = Math.max(SaveData.indian_level_unlock, next);
			break;
		case Sparta:
			SaveData.sparta_level_unlock = Math.max(SaveData.sparta_level_unlock, next);
			break;
		case Viking:
			SaveData.viking_level_unlock = Math.max(SaveData.viking_level_unlock, next);
			break;
		default:
			break;
		}
		SaveData.save();
		completeMenu.visible = true;
	}

	public void fail() {
		state = OVER;
		// flying is cleared so no arrow in flight is drawn under the fail menu.
		flying = null;
		timer.pauseTimer();
		failMenu.visible = true;
		failMenu.showOrHideTitles(true);
	}

	protected void revive() {
		failMenu.visible = false;
		shots.resetShotZero();
		shot_n = 0;
		timer.setTime(time_limit);
		// Every body's time goes back to -1, the value for a body not yet hit; subclasses reset
		// their own state after calling this.
		for (Monster b : bodies)
			b.time = -1;
		blood = null;
		start();
	}

	/**
	 * Loads a level of this scene by index: the special ones by their task, past the last the
	 * level select.
	 */
	public void gotoLevel(int lv) {
		// Each block of nine levels holds three special ones at positions 2, 5 and 8, and lv / 9 +
		// 1 is the block number: lv 14 gives 14 % 9 = 5, so the wall game with index 2.
		if (lv >= ASStages.LEVEL_NUM)
			gotoLevelSelect();
		else if (lv % 9 == 2)
			game.gotoLoadingScreen(LoadingScreen.FALL_GAME, sceneType, lv / 9 + 1);
		else if (lv % 9 == 5)
			game.gotoLoadingScreen(LoadingScreen.WALL_GAME, sceneType, lv / 9 + 1);
		else if (lv % 9 == 8)
			game.gotoLoadingScreen(LoadingScreen.MOBILE_GAME, sceneType, lv / 9 + 1);
		else
			game.gotoLoadingScreen(LoadingScreen.NEXT_LEVEL, sceneType, lv);
	}

	public void gotoLevelSelect() {
		game.gotoLevelSelectScreen(sceneType);
	}

	void useItem(int id) {
		switch (id) {
		// Ids match the HUD buttons: 150 double hurt, 151 freeze, 152 track; each use takes one
		// from its saved count.
		case 150:
			SaveData.item_doublehurt_n--;
			arrow.effect = new ParticleEffect();
			arrow.effect.start();
			arrow.setFireArrow(true);
			break;
		case 151:
			SaveData.item_freeze_n--;
			// The timer is paused for 5 seconds; updateWorld counts freeze down and restarts it.
			freeze = 5;
			timer.pauseTimer();
			Assets.PlaySound(61);
			break;
		case 152:
			SaveData.item_track_n--;
			// Nothing in this class sets track back to false, so the path dots show on every later
			// aim on this screen.
			track = true;
			break;
		}
		SaveData.save();
		updateItems();
	}

	/**
	 * An item is greyed when none is left or it is still working.
	 */
	protected void updateItems() {
		items[0].setUsable(SaveData.item_doublehurt_n > 0 && !arrow.drawFire);
		items[1].setUsable(SaveData.item_freeze_n > 0 && freeze <= 0);
		items[2].setUsable(SaveData.item_track_n > 0 && !track);
	}

	protected boolean canAim() {
		return state == PLAY;
	}

	/**
	 * dx, dy: the drag back from the touch-down point in world pixels.
	 */
	protected void aim(float dx, float dy) {
		// The drag is clamped along its own direction: (300, 400) has length 500 and becomes (150,
		// 200) with power 1.
		float len = (float) Math.sqrt(dx * dx + dy * dy);
		if (len > MAX_DRAG) {
			dx = dx * MAX_DRAG / len;
			dy = dy * MAX_DRAG / len;
			len = MAX_DRAG;
		}
		power.setPower(len / MAX_DRAG);
		// The last argument runs from 0 for no drag to -25 at MAX_DRAG.
		arrow.updateDragShift(dx, dy, new Vector2(arrow.initX, arrow.initY), -len / 10);
	}

	protected void release() {
		// When addShot returns false no shot is counted or fired; the arrow goes back to the bow
		// and play continues.
		if (shots.addShot()) {
			shot_n++;
			launch(arrow, shooter);
		} else {
			arrow.reset();
			state = PLAY;
		}
	}

	public void launch(Arrow a, Monster from) {
		Assets.PlaySound(51);
		flying = a;
		owner = from;
		flyTime = 0;
		state = FLY;
	}

	@Override
	public void draw(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		sprite.setProjectionMatrix(camera.combined);
		sprite.begin();
		drawWorld(delta);
		sprite.end();
		hud.draw();
		super.draw(delta);
	}

	protected void drawWorld(float delta) {
		sprite.draw(Assets.BgTexture1, 0, 0);
		sprite.draw(Assets.BgTexture2, 0, 0);
		sprite.draw(Assets.BgTexture3, 0, 0);
		for (Monster m : bodies)
			m.draw(delta, sprite);
		for (Monster m : targets)
			m.draw(delta, sprite);
		if (track && state == AIM) {
			TextureRegion dot = trackDot();
			// Dots sample the flight every 0.5 units up to 8, centred on x = startX + vx t and y =
			// startY + vy t - g t squared / 2.
			for (float t = 0.5f; t < 8; t += 0.5f)
				sprite.draw(dot, arrow.startX + arrow.vx_start * t - dot.getRegionWidth() / 2,
						arrow.startY + (arrow.vy_start - 0.5f * arrow.gravity * t) * t - dot.getRegionHeight() / 2);
		}
		// The bow arrow is drawn only before launch, in WAIT, PLAY or AIM; during ANIM and OVER no
		// arrow shows.
		if (flying != null)
			flying.draw(delta, sprite);
		else if (state < FLY)
			arrow.draw(delta, sprite);
		if (blood != null)
			blood.draw(delta, sprite);
	}

	public TextureRegion trackDot() {
		return sceneType == Assets.SceneType.Viking ? Assets.TrackViking
				: sceneType == Assets.SceneType.Sparta ? Assets.TrackSparta : Assets.TrackIndian;
	}

	@Override
	public void pause() {
		// Pausing only happens before OVER and never twice.
		if (state < OVER && !paused)
			showPause(true);
	}

	protected void showPause(boolean show) {
		// show only decides whether the menu shows its titles; the game is paused either way.
		paused = true;
		pauseMenu.visible = true;
		pauseMenu.showOrHideTitles(show);
	}

	protected void backPause() {
		pauseMenu.backDown();
	}

	@Override
	public void notifyMenuEvent(int event) {
		// 100 resumes; 101 and 111 replay the level; 102 and 112 go to level select; 110 revives;
		// 132 starts play.
		switch (event) {
		case 100:
			paused = false;
			pauseMenu.visible = false;
			break;
		case 101:
		case 111:
			gotoLevel(level);
			break;
		case 102:
		case 112:
			gotoLevelSelect();
			break;
		case 110:
			revive();
			break;
		case 132:
			start();
			break;
		}
	}

	@Override
	public void click(Actor actor, float x, float y) {
		if (!(actor instanceof ButtonActor))
			return;
		// Every button click plays the click sound before its id is handled.
		Assets.PlaySound(55);
		int id = ((ButtonActor) actor).unique_id;
		switch (id) {
		case 150:
		case 151:
		case 152:
			useItem(id);
			break;
		case 153:
			pause();
			break;
		case 154:
		case 155:
		case 156:
			showPause(false);
			break;
		case 157:
			// A revive is spent only when one is owned; with none, the shop opens instead.
			if (SaveData.item_revive_n > 0) {
				SaveData.item_revive_n--;
				SaveData.save();
				Assets.PlaySound(76);
				failMenu.SaveDead();
			} else {
				game.gotoShopScreen();
			}
			break;
		case 158:
		case 159:
			failMenu.showOrHideTitles(false);
			break;
		case 164:
			game.gotoShopScreen();
			break;
		case 160:
			gotoLevel(level + 1);
			break;
		case 161:
			gotoLevel(level);
			break;
		case 162:
			gotoLevelSelect();
			break;
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		// keyDown only reports BACK as handled; the action happens in keyUp.
		return keycode == Keys.BACK;
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode != Keys.BACK)
			return false;
		// BACK acts on the top layer first: the pause menu, then the fail menu; with the complete
		// menu shown it goes to level select, otherwise it pauses.
		if (paused)
			backPause();
		else if (failMenu.visible)
			failMenu.backDown();
		else if (completeMenu.visible)
			gotoLevelSelect();
		else
			pause();
		return true;
	}

	/**
	 * Menus first; then, while playing, the HUD; a touch anywhere else starts aiming.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Menus first, then a touch is swallowed while paused or over, then the HUD and the item
		// places may take it, and only a touch left over when canAim allows starts aiming.
		if (super.touchDown(x, y, pointer, button) || paused || state == OVER
				|| hud.touchDown(x, y, pointer, button) || onItem(x, y) || !canAim())
			return true;
		state = AIM;
		downX = x;
		downY = y;
		arrow.reset();
		Assets.PlaySound(58);
		// aim(0, 0) zeroes the power bar and the drag before the first move.
		aim(0, 0);
		return true;
	}

	// An item's place takes the touch even while the item is greyed, so it never aims.
	boolean onItem(int x, int y) {
		// Converts screen pixels, y down, to the 800x480 HUD space, y up: on a 1600x960 screen,
		// touch (1500, 900) maps to (750, 30).
		float hx = x * (float) WIDTH / Gdx.graphics.getWidth();
		float hy = (Gdx.graphics.getHeight() - y) * (float) HEIGHT / Gdx.graphics.getHeight();
		for (ItemActor item : items)
			if (item.hit(hx - item.x, hy - item.y) != null) return true;
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		super.touchDragged(x, y, pointer);
		hud.touchDragged(x, y, pointer);
		if (state == AIM)
			aim((downX - x) * WIDTH / Gdx.graphics.getWidth(), (y - downY) * HEIGHT / Gdx.graphics.getHeight());
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		super.touchUp(x, y, pointer, button);
		hud.touchUp(x, y, pointer, button);
		// Only a touch that started an aim launches an arrow on release.
		if (state == AIM) {
			Assets.StopDragging();
			power.reseting = true;
			release();
		}
		return true;
	}
}
