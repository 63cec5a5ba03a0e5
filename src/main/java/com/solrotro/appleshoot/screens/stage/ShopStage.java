/*
 * Builds the shop's scene2d stage: three tabs of tappable actors (consumable items, unlockable
 * shooters and coin packs), plus a tab strip, a back button and a coin counter. Every button is
 * registered through addButton with a numeric id. click dispatches on that id: it spends
 * SaveData.gold to raise item counts or unlock shooters, sends a handler message for coin packs,
 * or switches the tab, and then forwards every click to the owning ShopScreen. drag scrolls the
 * visible column and enables only the actors inside the screen's judge band. Layout happens once,
 * in the first resize call, which also applies the starting item positions.
 */
package com.solrotro.appleshoot.screens.stage;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.flurry.android.FlurryAgent;
import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.data.Var;
import com.solrotro.appleshoot.graphics.Rect;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.scene2d.CoinShowActor;
import com.solrotro.appleshoot.scene2d.ImageActor;
import com.solrotro.appleshoot.scene2d.ShootButtonActor;
import com.solrotro.appleshoot.scene2d.ShopBuyCoinActor;
import com.solrotro.appleshoot.scene2d.ShopItemActor;
import com.solrotro.appleshoot.scene2d.ShopTabActor;
import com.solrotro.appleshoot.screens.MainMenuScreen;
import com.solrotro.appleshoot.screens.ShopScreen;

public class ShopStage extends Stage implements ClickListener, OnActionCompleted {

	/**
	 * Scroll limits for the item and shooter columns. CeilingLine is the top actor's resting y,
	 * and FloorLine (262 - 193.2 = 68.8) is how high the bottom actor may be dragged.
	 */
	static float CeilingLine = 262;
	static float FloorLine = CeilingLine - 193.2f;
	static final int ItemGap=138;
	/**
	 * Subtracted from the top of the judge region, so an actor is disabled once its y comes within
	 * 30 of the region's top edge.
	 */
	static int BuyHeight = 30;
	static final int BUYCOIN_ACTOR_NUM = 6;

	/**
	 * Coin packs sit in a 3 by 2 grid, with columns at x 192, 363 and 534 and rows at y 220 and 60
	 * (see placeButtons).
	 */
	static final int buyCoinActorX = 192;
	static float CoinCeilingLine = 220;
	static float CoinFloorLine = 60;

	int tabIndex;
	boolean show = false;

	ShopScreen shop_screen;

	/**
	 * Taken from the screen at construction; the two lines bound the y band inside which drag
	 * leaves actors enabled.
	 */
	Rect judgeRegion;
	float judgeTopLine, judgeBottomLine;

	ShootButtonActor back_button;
	CoinShowActor coinshow_actor;

	ShopItemActor track_item;
	ShopItemActor freeze_item;
	ShopItemActor doublehurt_item;
	ShopItemActor revive_item;

	ShopItemActor bear_item;
	ShopItemActor soldier_item;
	ShopItemActor dragon_item;

	/**
	 * Indexed 0 to 5; each actor receives its index, and its button id is 142 + index.
	 */
	ShopBuyCoinActor[] buyCoinActors;

	ImageActor shop_mask;

	ShopTabActor tab_actor;

	/**
	 * Creates every actor, registers the buttons and selects tab 0; positions are set later, in
	 * resize.
	 */
	public ShopStage(ShopScreen shop_screen, float width, float height,
			boolean stretch, SpriteBatch batch) {
		super(width, height, stretch, batch);

		this.shop_screen = shop_screen;

		// The region is read from the screen here, so the screen must have set judgeRegion before
		// building this stage.
		judgeRegion = shop_screen.judgeRegion;
		// Example: a region with Y 50 and Height 300 gives a band from 75 up to 320.
		judgeTopLine = judgeRegion.Y + judgeRegion.Height - BuyHeight;
		judgeBottomLine = judgeRegion.Y + 25;

		back_button = new ShootButtonActor(Assets.Back_Button_Texture);
		coinshow_actor = new CoinShowActor();

		track_item = new ShopItemActor(Assets.ShopItemType.Track);
		freeze_item = new ShopItemActor(Assets.ShopItemType.Freeze);
		doublehurt_item = new ShopItemActor(Assets.ShopItemType.DoubleHurt);
		revive_item = new ShopItemActor(Assets.ShopItemType.Revive);

		bear_item = new ShopItemActor(Assets.ShopItemType.Bear);
		soldier_item = new ShopItemActor(Assets.ShopItemType.Soldier);
		dragon_item = new ShopItemActor(Assets.ShopItemType.Dragon);
		
		buyCoinActors = new ShopBuyCoinActor[BUYCOIN_ACTOR_NUM];
		for(int i = 0; i < BUYCOIN_ACTOR_NUM; i ++) buyCoinActors[i] = new ShopBuyCoinActor(i);
		
		shop_mask = new ImageActor(Assets.UI_Texture.findRegion("shopmask"));

		tab_actor = new ShopTabActor();

		// The saved lock flags are inverted, so shooters already unlocked show as bought.
		bear_item.setBought(!SaveData.bear_shooter_lock);
		soldier_item.setBought(!SaveData.soldier_shooter_lock);
		dragon_item.setBought(!SaveData.dragon_shooter_lock);

		// resetItems, run on the first resize, re-enables revive_item, and drag later enables
		// whichever of these scroll into the judge band.
		doublehurt_item.disable();
		revive_item.disable();
		dragon_item.disable();

		// These ids are what click switches on, so changing one means changing the matching case
		// there.
		addButton(revive_item, 133);
		addButton(track_item, 130);
		addButton(freeze_item, 131);
		addButton(doublehurt_item, 132);

		addButton(bear_item, 135);
		addButton(soldier_item, 136);
		addButton(dragon_item, 137);
		
		for(int i = 0; i < BUYCOIN_ACTOR_NUM; i ++) addButton(buyCoinActors[i], i + 142);

		// Actors draw in the order they are added, so the mask covers the scrolling items and coin
		// packs while the coin counter, tab strip and back button draw above it.
		addActor(shop_mask);
		addActor(coinshow_actor);

		addButton(tab_actor, 140);
		addButton(back_button, 141);

		setTab(0);
	}

	/**
	 * Shows the group for tab 0 (items), 1 (shooters) or 2 (coin packs) and hides the other two;
	 * tabIndex also picks which column drag scrolls, and tab 2 is never scrolled.
	 */
	public void setTab(int index) {
		tabIndex = index;

		tab_actor.setSelect(index);

		switch(index) {
		case 0:
			track_item.visible = true;
			freeze_item.visible = true;
			doublehurt_item.visible = true;
			revive_item.visible = true;

			bear_item.visible = false;
			soldier_item.visible = false;
			dragon_item.visible = false;
			
			for(int i = 0; i < BUYCOIN_ACTOR_NUM; i ++) buyCoinActors[i].visible = false;
			
			break;
		case 1:
			track_item.visible = false;
			freeze_item.visible = false;
			doublehurt_item.visible = false;
			revive_item.visible = false;

			bear_item.visible = true;
			soldier_item.visible = true;
			dragon_item.visible = true;

			for(int i = 0; i < BUYCOIN_ACTOR_NUM; i ++) buyCoinActors[i].visible = false;
			
			break;
		case 2:
			track_item.visible = false;
			freeze_item.visible = false;
			doublehurt_item.visible = false;
			revive_item.visible = false;

			bear_item.visible = false;
			soldier_item.visible = false;
			dragon_item.visible = false;

			for(int i = 0; i < BUYCOIN_ACTOR_NUM; i ++) buyCoinActors[i].visible = true;
			
			break;
		// Any other index still updates tabIndex and the tab strip but leaves visibility as it
		// was.
		default:
			break;
		}
	}

	/**
	 * Makes this stage the click listener and stamps the id that click uses to tell buttons apart.
	 */
	private void addButton(ButtonActor actor, int button_id) {
		actor.setOnClickListener(this);
		actor.unique_id = button_id;

		addActor(actor);
	}

	@Override
	public void resize(int width, int height) {
		// The resized flag limits layout to the first call, so later resizes do not snap scrolled
		// items back; the viewport is fixed to the main menu's size with aspect kept.
		if (!resized) {
			resized = true;
			setViewport(MainMenuScreen.WIDTH, MainMenuScreen.HEIGHT, true);
			camera.update();

			placeButtons(this.width, this.height);
			resetItems();
		}
	}

	/**
	 * Items stack down from CeilingLine in ItemGap steps: revive at 262, track at 124, freeze at
	 * -14 and doublehurt at -152, so the lower ones start below the stage until dragged up.
	 * Shooters use the same column, from 262 down to -14.
	 */
	private void placeButtons(float width, float height) {
		back_button.setPosition(15f, height - 75);

		revive_item.setPosition(178, CeilingLine);
		track_item.setPosition(178, CeilingLine - ItemGap);
		freeze_item.setPosition(178, CeilingLine - ItemGap*2);
		doublehurt_item.setPosition(178, CeilingLine - ItemGap*3);

		bear_item.setPosition(178, CeilingLine);
		soldier_item.setPosition(178, CeilingLine - ItemGap);
		dragon_item.setPosition(178, CeilingLine - ItemGap*2);
		
		buyCoinActors[0].setPosition(buyCoinActorX, CoinCeilingLine);
		buyCoinActors[1].setPosition(buyCoinActorX + 171, CoinCeilingLine);
		buyCoinActors[2].setPosition(buyCoinActorX + 342, CoinCeilingLine);
		buyCoinActors[3].setPosition(buyCoinActorX, CoinFloorLine);
		buyCoinActors[4].setPosition(buyCoinActorX + 171, CoinFloorLine);
		buyCoinActors[5].setPosition(buyCoinActorX + 342, CoinFloorLine);

		tab_actor.setPosition(210, height - 85);
		shop_mask.setPosition(116, 0);

		coinshow_actor.setPosition(712, height - 55);
		coinshow_actor.updatePosition();
	}

	public void updateCoinShowPosition() {
		coinshow_actor.updatePosition();
	}

	/**
	 * Acts only when the state changes; it then records the flag and stops any running actions on
	 * the counter and back button.
	 */
	public void showOrHideTitles(boolean show) {
		if (this.show != show) {
			this.show = show;

			clearActions(coinshow_actor, back_button);
		}
	}

	public void clearActions(Actor ... actor) {
		for (int i = 0; i < actor.length; i ++)
			actor[i].clearActions();
	}

	/**
	 * Shared pattern for the four item purchases. The 99 cap is tested first, so at the cap
	 * gold.cost is never called and nothing is charged. On success the count rises by one, the
	 * counter is refreshed and an analytics event is sent, and any exception from that event is
	 * logged, not thrown. Costs are 20 for track, 30 for freeze, 20 for doublehurt and 50 for
	 * revive.
	 */
	public void buyTrack() {
		if(SaveData.item_track_n<99&&SaveData.gold.cost(20)){
			Assets.PlaySound(69);
			SaveData.item_track_n++;
			coinshow_actor.updatePosition();

			try {
				FlurryAgent.onEvent("Buy Item Track");
			} catch(Exception e) {
				Log.e("AS", "Flurry on Event Error: " + e.toString());
			}
		}else{
			Assets.PlaySound(55);
		}
	}

	public void buyFreeze() {
		if(SaveData.item_freeze_n<99&&SaveData.gold.cost(30)){
			Assets.PlaySound(69);
			SaveData.item_freeze_n++;
			coinshow_actor.updatePosition();

			try {
				FlurryAgent.onEvent("Buy Item Freeze");
			} catch(Exception e) {
				Log.e("AS", "Flurry on Event Error: " + e.toString());
			}
		}else{
			Assets.PlaySound(55);
		}
	}

	public void buyDoubleHurt() {
		if(SaveData.item_doublehurt_n<99&&SaveData.gold.cost(20)){
			Assets.PlaySound(69);
			SaveData.item_doublehurt_n++;
			coinshow_actor.updatePosition();

			try {
				FlurryAgent.onEvent("Buy Item DoubleHurt");
			} catch(Exception e) {
				Log.e("AS", "Flurry on Event Error: " + e.toString());
			}
		}else{
			Assets.PlaySound(55);
		}
	}

	public void buyRevive() {
		if(SaveData.item_revive_n<99&&SaveData.gold.cost(50)){
			Assets.PlaySound(69);
			SaveData.item_revive_n++;
			coinshow_actor.updatePosition();

			try {
				FlurryAgent.onEvent("Buy Item Revive");
			} catch(Exception e) {
				Log.e("AS", "Flurry on Event Error: " + e.toString());
			}
		}else{
			Assets.PlaySound(55);
		}
	}

	/**
	 * Each shooter unlock costs 300 and has no cap test; the saved lock flag and the actor's
	 * bought state are changed together, so the display matches SaveData.
	 */
	public void buyBearShooter() {
		if(SaveData.gold.cost(300)){
			Assets.PlaySound(69);
			SaveData.bear_shooter_lock=false;
			bear_item.setBought(true);
			coinshow_actor.updatePosition();

			try {
				FlurryAgent.onEvent("Buy Bear Shooter");
			} catch(Exception e) {
				Log.e("AS", "Flurry on Event Error: " + e.toString());
			}
		}else{
			Assets.PlaySound(55);
		}
	}

	public void buySoldierShooter() {
		if(SaveData.gold.cost(300)){
			Assets.PlaySound(69);
			SaveData.soldier_shooter_lock=false;
			soldier_item.setBought(true);
			coinshow_actor.updatePosition();

			try {
				FlurryAgent.onEvent("Buy Soldier Shooter");
			} catch(Exception e) {
				Log.e("AS", "Flurry on Event Error: " + e.toString());
			}
		}else{
			Assets.PlaySound(55);
		}
	}

	public void buyDragonShooter() {
		if(SaveData.gold.cost(300)){
			Assets.PlaySound(69);
			SaveData.dragon_shooter_lock=false;
			dragon_item.setBought(true);
			coinshow_actor.updatePosition();

			try {
				FlurryAgent.onEvent("Buy Dragon Shooter");
			} catch(Exception e) {
				Log.e("AS", "Flurry on Event Error: " + e.toString());
			}
		}else{
			Assets.PlaySound(55);
		}
	}
	
	/**
	 * Credits Var.PRICE_COINS[index] without charging anything; index must lie within that array.
	 */
	public void buyCoins(int index){
		Assets.PlaySound(69);
		SaveData.gold.add(Var.PRICE_COINS[index]);
		coinshow_actor.updatePosition();
	}

	/**
	 * Returns the item column to its resting y values and resets which items are enabled. drag
	 * calls this when a move would push revive_item below CeilingLine, and the judge checks that
	 * follow in drag then override these enable states.
	 */
	public void resetItems() {

		revive_item.y = CeilingLine;
		track_item.y = CeilingLine - ItemGap;
		freeze_item.y = CeilingLine - ItemGap*2;
		doublehurt_item.y = CeilingLine - ItemGap*3;

		revive_item.enable();
		track_item.enable();
		freeze_item.disable();
		doublehurt_item.disable();
	}

	/**
	 * Same as resetItems for the shooter column, resting at 262, 124 and -14.
	 */
	public void resetShooters() {
		bear_item.y = CeilingLine;
		soldier_item.y = CeilingLine - ItemGap;
		dragon_item.y = CeilingLine - ItemGap*2;

		bear_item.enable();
		soldier_item.enable();
		dragon_item.disable();
	}

	/**
	 * Repeats placeButtons' coin grid and enables all six packs.
	 */
	public void resetCoins() {
		buyCoinActors[0].setPosition(buyCoinActorX, CoinCeilingLine);
		buyCoinActors[1].setPosition(buyCoinActorX + 171, CoinCeilingLine);
		buyCoinActors[2].setPosition(buyCoinActorX + 342, CoinCeilingLine);
		buyCoinActors[3].setPosition(buyCoinActorX, CoinFloorLine);
		buyCoinActors[4].setPosition(buyCoinActorX + 171, CoinFloorLine);
		buyCoinActors[5].setPosition(buyCoinActorX + 342, CoinFloorLine);
		
		buyCoinActors[0].enable();
		buyCoinActors[1].enable();
		buyCoinActors[2].enable();
		buyCoinActors[3].enable();
		buyCoinActors[4].enable();
		buyCoinActors[5].enable();
	}

	/**
	 * dis is subtracted from each y, so a positive dis moves the column down and a negative one
	 * moves it up.
	 */
	public void drag(float dis) {
		switch(tabIndex) {
		case 0:
			// A downward move is allowed only while the top actor is above CeilingLine, and an
			// upward one only while the bottom actor is below FloorLine. The test uses the
			// position before the move, so one large step can pass either line: doublehurt at 60
			// with dis -20 ends at 80.
			if((dis > 0 && revive_item.y > CeilingLine)
					|| (dis < 0 && doublehurt_item.y < FloorLine)) {

				revive_item.y -= dis;
				track_item.y -= dis;
				freeze_item.y -= dis;
				doublehurt_item.y -= dis;

				// Snaps back to the resting layout if the move overshot the top.
				if (revive_item.y < CeilingLine) resetItems();

				// Each actor is enabled only while its y lies between judgeBottomLine and
				// judgeTopLine.
				if (track_item.y > judgeTopLine || track_item.y < judgeBottomLine)
					track_item.disable();
				else track_item.enable();

				if (freeze_item.y > judgeTopLine || freeze_item.y < judgeBottomLine)
					freeze_item.disable();
				else freeze_item.enable();

				if (doublehurt_item.y > judgeTopLine || doublehurt_item.y < judgeBottomLine)
					doublehurt_item.disable();
				else doublehurt_item.enable();

				if (revive_item.y > judgeTopLine || revive_item.y < judgeBottomLine)
					revive_item.disable();
				else revive_item.enable();
			}
			break;
		// Same scrolling for the three shooters, bounded by bear_item at the top and dragon_item
		// at the bottom.
		case 1:
			if((dis > 0 && bear_item.y > CeilingLine)
					|| (dis < 0 && dragon_item.y < FloorLine)) {

				bear_item.y -= dis;
				soldier_item.y -= dis;
				dragon_item.y -= dis;

				if (bear_item.y < CeilingLine) resetShooters();

				if (bear_item.y > judgeTopLine || bear_item.y < judgeBottomLine)
					bear_item.disable();
				else bear_item.enable();

				if (soldier_item.y > judgeTopLine || soldier_item.y < judgeBottomLine)
					soldier_item.disable();
				else soldier_item.enable();

				if (dragon_item.y > judgeTopLine || dragon_item.y < judgeBottomLine)
					dragon_item.disable();
				else dragon_item.enable();
			}
			break;
		}
	}

	/**
	 * Coin pack ids 142 to 147 become handler messages 100 to 105, and buyCoinsSuccess is cleared
	 * before the message is sent. Other ids run the matching purchase, or for id 140 read the tab
	 * strip's index and switch tabs.
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		if (actor instanceof ButtonActor) {
			int button_id = ((ButtonActor)actor).unique_id;
			if(button_id >= 142 && button_id < 148){
				int coinItemIndex = button_id - 142;
				GameGlobal.buyCoinsSuccess = false;
				switch(coinItemIndex){
				case 0:
					GameGlobal.handler.sendEmptyMessage(100);
					break;
				case 1:
					GameGlobal.handler.sendEmptyMessage(101);
					break;
				case 2:
					GameGlobal.handler.sendEmptyMessage(102);
					break;
				case 3:
					GameGlobal.handler.sendEmptyMessage(103);
					break;
				case 4:
					GameGlobal.handler.sendEmptyMessage(104);
					break;
				case 5:
					GameGlobal.handler.sendEmptyMessage(105);
					break;
				}
			}
			else{
				switch(button_id) {
				case 130:
					buyTrack();
					break;
				case 131:
					buyFreeze();
					break;
				case 132:
					buyDoubleHurt();
					break;
				case 133:
					buyRevive();
					break;
				case 135:
					buyBearShooter();
					break;
				case 136:
					buySoldierShooter();
					break;
				case 137:
					buyDragonShooter();
					break;
				case 140:
					setTab(tab_actor.index);
					break;
				}
			}
		}

		// Runs for every click, whether or not it was handled above, including clicks on actors
		// that are not a ButtonActor.
		shop_screen.click(actor, x, y);
	}

	/**
	 * Action completions are not handled here, only passed on to the screen.
	 */
	@Override
	public void completed(Action action) {
		shop_screen.completed(action);
	}

}
