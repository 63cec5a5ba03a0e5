/*
 * Runs one online match on top of the single-player screen. The constructor hides the solo HUD and
 * adds a turn timer, turn markers, a surrender button and a hidden result menu. Event 134 starts
 * the first turn. Each frame, update takes queued partner packets only when they may apply, and
 * partner shots are replayed mirrored through launch. The turn passes on a miss, a survived hit or
 * a timeout. Damage lowers my_hp or opp_hp, and over settles the result once.
 */
package com.solrotro.appleshoot.screens;

import com.alibaba.fastjson.JSON;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.VersusInfo;
import com.solrotro.appleshoot.graphics.NumSprite;
import com.solrotro.appleshoot.graphics.Vector2;
import com.solrotro.appleshoot.monster.Monster;
import com.solrotro.appleshoot.objects.Arrow;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.scene2d.ImageActor;
import com.solrotro.appleshoot.scene2d.ShootButtonActor;
import com.solrotro.appleshoot.scene2d.VsTimerActor;
import com.solrotro.appleshoot.screens.versus.BackgroundConnection;
import com.solrotro.appleshoot.screens.versus.DataPackage;
import com.solrotro.appleshoot.screens.versus.Logg;
import com.solrotro.appleshoot.screens.versus.VersusClient;
import com.solrotro.appleshoot.screens.versus.VersusGlobal;
import com.solrotro.appleshoot.screens.versus.VersusVar;

/**
 * An online match: each player sees himself on the left; side 0 shoots first, then the turns
 * alternate. Shots are sent and replayed mirrored; the flight runs in fixed steps so both sides
 * see the same hits.
 */
public class VSGameScreen extends GameScreen {
	static final float STEP = 1 / 60f;
	/**
	 * Static, so the tallies are kept across VSGameScreen instances and shown in the result menu.
	 */
	public static int win_times, lose_times;

	VersusInfo info;
	public int my_hp = VersusVar.MAX_HP, opp_hp = VersusVar.MAX_HP;
	/**
	 * started is set by event 134, and until then update leaves partner packets queued; retry
	 * marks that this side asked for a rematch.
	 */
	public boolean started, myTurn, retry;
	/**
	 * Frame time not yet spent on fixed flight steps.
	 */
	float flyAcc;
	public VsTimerActor turnTimer;
	ImageActor sign, indicator;
	Stage resultMenu;
	ButtonActor retryButton;
	NumSprite numSprite = new NumSprite();

	public VSGameScreen(AppleShoot game, VersusInfo info) {
		super(game, info.leftShooter, info.rightShooter, info.sceneType);
		this.info = info;
		VersusGlobal.oppRetry = false;
		levelActor.visible = timer.visible = shots.visible = false;
		items[1].visible = items[2].visible = pauseButton.visible = false;
		turnTimer = new VsTimerActor();
		turnTimer.setPosition(335, 425);
		indicator = new ImageActor(Assets.IndictorOpp);
		sign = new ImageActor(Assets.IndictorSign);
		hud.addActor(turnTimer);
		hud.addActor(indicator);
		hud.addActor(sign);
		indicator.visible = sign.visible = false;
		addButton(hud, new ShootButtonActor(Assets.SurrenderButton), 170, WIDTH - 150, HEIGHT - 60);

		resultMenu = new Stage(WIDTH, HEIGHT, true, sprite);
		retryButton = new ShootButtonActor(Assets.RetryButton);
		addButton(resultMenu, retryButton, 171, 200, 40);
		addButton(resultMenu, new ShootButtonActor(Assets.MenuButton), 172, 440, 40);
		ImageActor wins = new ImageActor(Assets.WinTimesText), losses = new ImageActor(Assets.LoseTimesText);
		wins.setPosition(220, 300);
		losses.setPosition(220, 240);
		resultMenu.addActor(wins);
		resultMenu.addActor(losses);
		resultMenu.visible = false;
		addStage(resultMenu);
	}

	@Override
	public void show() {
		super.show();
		direction.showStartAnimation();
	}

	void startTurn(boolean mine) {
		Logg.dg("turn: " + (mine ? "you" : "opponent") + ", hp " + my_hp + " : " + opp_hp);
		myTurn = mine;
		// Only PLAY lets click forward the shoot input; WAIT on the partner's turn lets update
		// take his packets.
		state = mine ? PLAY : WAIT;
		turnTimer.setTime(VersusVar.TURN_TIME);
		turnTimer.startTimer();
		Monster m = mine ? shooter : enemy;
		indicator.setTexture(mine ? Assets.IndictorYou : Assets.IndictorOpp);
		// Centred on x = 400, so a 100-wide marker is placed at 350; the sign sits 10 above the
		// shooter whose turn it is.
		indicator.setPosition(400 - indicator.width / 2, 385);
		sign.setPosition(m.x + (m.width - sign.width) / 2, m.y + m.height + 10);
		indicator.visible = sign.visible = true;
	}

	void send(DataPackage p) {
		// The packet is serialised on the calling thread, while the socket write runs on the
		// background worker; a failed write is only printed.
		final String json = JSON.toJSONString(p);
		BackgroundConnection.put(new Runnable() {
			public void run() {
				try {
					VersusClient.getInstance().sendMessages(json, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	DataPackage pack(int type) {
		DataPackage p = new DataPackage();
		p.type = type;
		p.id = VersusGlobal.playerID;
		p.oppid = VersusGlobal.oppID;
		return p;
	}

	@Override
	protected void release() {
		DataPackage p = pack(12);
		p.x = arrow.startX;
		p.y = arrow.startY;
		p.vx = arrow.vx_start;
		p.vy = arrow.vy_start;
		p.fire = arrow.drawFire;
		// The start point and start velocity go out as packet 12 before the local launch, and the
		// timer is paused so the flight cannot run out the turn.
		send(p);
		turnTimer.pauseTimer();
		launch(arrow, shooter);
	}

	/**
	 * The partner's shot, mirrored: his left is our right.
	 */
	void replay(DataPackage p) {
		Arrow a = newArrow(enemy);
		// Mirrored: a shot starting at x = 100 starts here at WIDTH − 100 and its horizontal speed
		// flips sign, while height and vertical speed stay.
		a.setStartPosition(new Vector2(WIDTH - p.x, p.y));
		a.vx_start = -p.vx;
		a.vy_start = p.vy;
		if (p.fire) {
			a.effect = new ParticleEffect();
			a.effect.start();
			a.setFireArrow(true);
		}
		turnTimer.pauseTimer();
		launch(a, enemy);
	}

	@Override
	public void launch(Arrow a, Monster from) {
		// Clears time left from the previous flight so it cannot add an extra step to this one.
		flyAcc = 0;
		super.launch(a, from);
	}

	@Override
	void fly(float delta) {
		// Runs whole steps while one is banked and the arrow still flies, carrying the rest to the
		// next frame: 0.01 banked plus a 0.03 frame gives two steps of 1/60 and about 0.0067 kept.
		for (flyAcc += delta; flyAcc >= STEP && state == FLY; flyAcc -= STEP)
			super.fly(STEP);
	}

	@Override
	protected void onHitBody(Monster b) {
		// Damage is taken before the base handler runs; with 100 HP a body lasts four plain hits
		// or two fire hits.
		int hurt = VersusVar.hurt(flying.drawFire);
		int hp = b == shooter ? (my_hp -= hurt) : (opp_hp -= hurt);
		super.onHitBody(b);
		if (hp > 0) b.play(0, 1);
	}

	@Override
	protected void onMiss() {
		endShot();
		startTurn(!myTurn);
	}

	@Override
	protected void onAnimDone(Monster m) {
		if ((m == shooter ? my_hp : opp_hp) > 0) {
			m.time = -1;
			blood = null;
			startTurn(!myTurn);
		} else {
			Assets.PlaySound(m.sound);
			over(m == enemy);
		}
	}

	void over(boolean win) {
		// The guard keeps the result to one per match, though surrender, packet 16 and a partner
		// who left can each call over.
		if (state == OVER) return;
		endShot();
		state = OVER;
		turnTimer.pauseTimer();
		indicator.visible = sign.visible = false;
		Logg.dg(win ? "you win" : "you lose");
		if (win) win_times++;
		else lose_times++;
		Assets.PlaySound(win ? 74 : 73);
		direction.showResult(win);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		// The packet is peeked, not polled, so it stays queued until it may apply. A 16 is taken
		// at any time, and after OVER every packet is dropped. Otherwise a packet is taken only on
		// the partner's turn after the start; a 12 is replayed, and anything else (17) gives this
		// side the turn.
		DataPackage p = VersusClient.getInstance().packages.peek();
		if (p != null && (p.type == 16 || state == OVER || started && state == WAIT && !myTurn)) {
			VersusClient.getInstance().packages.poll();
			if (p.type == 16) over(true);
			else if (state != OVER && p.type == 12) replay(p);
			else if (state != OVER) startTurn(true);
		}
		// This side's own time ran out before release: the drag and the arrow are reset, packet 17
		// tells the partner, and the turn passes.
		if (myTurn && (state == PLAY || state == AIM) && turnTimer.timeOver()) {
			Assets.StopDragging();
			arrow.reset();
			power.reseting = true;
			send(pack(17));
			startTurn(false);
		}
		if (VersusGlobal.oppLeft && state != OVER) over(true);
		if (VersusGlobal.oppLeft) retryButton.disable();
		// The rematch starts only when this side's retry and the partner's 14 are both set; retry
		// is cleared first so loading starts once.
		if (retry && VersusGlobal.oppRetry) {
			retry = false;
			game.gotoLoadingScreen(LoadingScreen.VS_MODE, info);
		}
	}

	@Override
	protected void drawWorld(float delta) {
		super.drawWorld(delta);
		drawHp(Assets.HpLeftBar, 60, my_hp, false);
		drawHp(Assets.HpRightBar, WIDTH - 266, opp_hp, true);
		if (resultMenu.visible) {
			numSprite.drawBig(sprite, "" + win_times, 420, 305, true);
			numSprite.drawBig(sprite, "" + lose_times, 420, 245, true);
		}
	}

	void drawHp(TextureRegion bar, float x, int hp, boolean right) {
		// Multiplied before dividing so integer math keeps the fraction: a 200-wide region at 75
		// HP gives 150, and negative HP draws nothing.
		int w = bar.getRegionWidth() * Math.max(hp, 0) / VersusVar.MAX_HP;
		sprite.draw(Assets.HpChar, right ? x + 210 : x - 45, 445);
		sprite.draw(Assets.HpBlackBar, x, 445);
		// The right bar is shifted by the lost width so it stays flush with its right end.
		sprite.draw(bar.getTexture(), x + 2 + (right ? bar.getRegionWidth() - w : 0), 447,
				bar.getRegionX(), bar.getRegionY(), w, bar.getRegionHeight());
	}

	@Override
	public void notifyMenuEvent(int event) {
		if (event == 134) {
			started = true;
			// Side 0 takes the first turn; other events are ignored here.
			startTurn(VersusGlobal.myside == 0);
		}
		if (event == 133) resultMenu.visible = true;
	}

	@Override
	public void pause() {
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode != Keys.BACK) return false;
		// Back leaves once the match is over and surrenders while it is still running.
		if (state == OVER) leave();
		else surrender();
		return true;
	}

	void surrender() {
		if (state == OVER) return;
		send(pack(16));
		over(false);
	}

	void leave() {
		send(pack(15));
		game.gotoVersusSelectScreen(false);
	}

	@Override
	public void click(Actor actor, float x, float y) {
		switch (((ButtonActor) actor).unique_id) {
		case 150:
			if (myTurn && state == PLAY) super.click(actor, x, y);
			break;
		case 170:
			Assets.PlaySound(55);
			surrender();
			break;
		case 171:
			Assets.PlaySound(55);
			// Asks for a rematch with packet 14; update reloads when the partner's 14 has also
			// arrived.
			retry = true;
			retryButton.disable();
			send(pack(14));
			break;
		case 172:
			Assets.PlaySound(55);
			leave();
			break;
		}
	}
}
