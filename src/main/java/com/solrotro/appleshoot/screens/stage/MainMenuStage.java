/*
 * Builds the main menu from the UI atlas: a title image and seven buttons. Every button reports
 * clicks to the owning MainMenuScreen, which tells them apart by ids 100 to 106. resize lays the
 * actors out once. showOrHideTitles then animates the menu in by dropping the title and scaling
 * the buttons up, or out by reversing that. When the menu is hidden, the end of the sound button's
 * shrink is passed back to the screen through completed. The sound and blood toggles each flip
 * their button image and the matching global setting together.
 */
package com.solrotro.appleshoot.screens.stage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.Forever;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.scene2d.ImageActor;
import com.solrotro.appleshoot.scene2d.ShootButtonActor;
import com.solrotro.appleshoot.scene2d.SwtichButtonActor;
import com.solrotro.appleshoot.screens.MainMenuScreen;

public class MainMenuStage extends Stage implements OnActionCompleted{

	/**
	 * Set only when hiding; it is the sound button's shrink action, whose completion reaches the
	 * screen through completed.
	 */
	public Action finishAction;
	/**
	 * Last requested visibility; it starts false, so a first request to hide does nothing.
	 */
	boolean show = false;
	MainMenuScreen mainmenu_screen;
	TextureAtlas texture;
	TextureRegion normalTitle;
	TextureRegion bloodTitle;
	
	ImageActor title_actor;
	ShootButtonActor challenge_button;
	ShootButtonActor vs_button;
	ShootButtonActor rate_button;
	ShootButtonActor more_button;
	ShootButtonActor shop_button;
	SwtichButtonActor sound_button;
	SwtichButtonActor blood_button;
	public MainMenuStage(MainMenuScreen mainmenu_screen,float viewportWidth, float viewportHeight,
			boolean stretch, SpriteBatch batch) {
		super(viewportWidth, viewportHeight, stretch, batch);
		this.mainmenu_screen = mainmenu_screen;
		texture = Assets.UI_Texture;
		normalTitle = texture.findRegion("logo");
		bloodTitle = texture.findRegion("logoblood");
		title_actor = new ImageActor();
		// Runs after title_actor and both title regions exist, because it reads all three.
		setTitleBooldEffect();
		challenge_button = new ShootButtonActor(texture.findRegion("challenge"));
		vs_button = new ShootButtonActor(texture.findRegion("vsmode"));
		rate_button = new ShootButtonActor(texture.findRegion("rate"));
		more_button = new ShootButtonActor(texture.findRegion("more"));
		shop_button = new ShootButtonActor(texture.findRegion("shop"));
		sound_button = new SwtichButtonActor(true, texture.findRegion("sound1"), texture.findRegion("sound2"));
		blood_button = new SwtichButtonActor(true, texture.findRegion("bloodon"), texture.findRegion("bloodoff"));
		addActor(title_actor);
		// The screen receives every click and identifies the button by these ids.
		addButton(challenge_button,100);
		addButton(vs_button,101);
		addButton(rate_button,102);
		addButton(more_button,103);
		addButton(shop_button,104);
		addButton(sound_button,105);
		addButton(blood_button,106);
	}
	private void addButton(ButtonActor actor,int button_id)
	{
		actor.setOnClickListener(mainmenu_screen);
		actor.unique_id = button_id;
		addActor(actor);
	}
	public void changeSoundEffect()
	{
		// Flips the button image and the global mute state together, so the index chosen in
		// showOrHideTitles stays in step with the setting.
		sound_button.change();
		Assets.ChangeMute();
	}
	public void changeBooldEffect()
	{
		blood_button.change();
		// The setting is changed before the title is refreshed, so setTitleBooldEffect reads the
		// new value.
		SaveData.ChangeBloodEffect();
		setTitleBooldEffect();
	}
	public void setTitleBooldEffect()
	{
		if(SaveData.boold_effect)
			title_actor.setTexture(bloodTitle);
		else 
			title_actor.setTexture(normalTitle);
	}
	@Override
	public void resize(int width, int height) {
		// Layout runs once per show cycle: resized is set here and cleared only when the menu is
		// hidden. The viewport is fixed to the screen's WIDTH and HEIGHT with aspect kept, and the
		// stage's resulting width and height drive placement.
		if(!resized)
		{
			resized = true;
			this.setViewport(MainMenuScreen.WIDTH, MainMenuScreen.HEIGHT,true);
			camera.update();
			placeButtons(this.width, this.height);
		}
	}
	private void placeButtons(float width, float height)
	{
		// Positions count down from the stage's top edge; the title starts at height+10, just
		// above the visible area, where the show animation drops it from.
		title_actor.setPosition(147, height+10);
		challenge_button.setPosition(314, height-368);
		challenge_button.initCenterScale();
		vs_button.setPosition(314, height-443);
		vs_button.initCenterScale();
		rate_button.setPosition(12, height-386);
		rate_button.initCenterScale();
		more_button.setPosition(9, height-466);
		more_button.initCenterScale();
		shop_button.setPosition(707, height-387);
		shop_button.initCenterScale();
		sound_button.setPosition(704, height-466);
		sound_button.initCenterScale();
		blood_button.setPosition(698, height-110);
		blood_button.initCenterScale();
	}
	public void showOrHideTitles(boolean show)
	{
		// A repeated request for the current state is ignored, so a running animation is not
		// restarted.
		if (this.show!=show) {
			this.show = show;
			// Cancels any show or hide animation still running on these actors before the new one
			// starts.
			clearActions(title_actor, challenge_button,vs_button,rate_button,more_button,shop_button,sound_button,blood_button);
			if(show)
			{
				// Syncs the toggle images to the settings: sound index 1 means muted and blood
				// index 0 means blood on, matching the region order given in the constructor.
				if(Assets.Mute)
					sound_button.setIndex(1);
				else sound_button.setIndex(0);
				if(SaveData.boold_effect)
					blood_button.setIndex(0);
				else blood_button.setIndex(1);
				// The title falls to height-288 in 0.22s, bounces up 20 units and back, and takes
				// 0.32s in total; the buttons' 0.3s delay lets them scale in as it lands.
				title_actor.action(Sequence.$(MoveTo.$(147, height- 288, 0.22f),MoveTo.$(147, height-268, 0.05f),MoveTo.$(147, height-288, 0.05f)));
				challenge_button.action(Delay.$(ScaleTo.$(1, 1, 0.15f),0.3f));
				vs_button.action(Delay.$(ScaleTo.$(1, 1, 0.15f),0.3f));
				rate_button.action(Delay.$(ScaleTo.$(1, 1, 0.15f),0.3f));
				more_button.action(Delay.$(ScaleTo.$(1, 1, 0.15f),0.3f));
				shop_button.action(Delay.$(ScaleTo.$(1, 1, 0.15f),0.3f));
				sound_button.action(Delay.$(ScaleTo.$(1, 1, 0.15f), 0.3f));
				// The blood button pulses between 0.95 and 1.05 scale, one cycle every 0.4s, until
				// the next clearActions.
				blood_button.action(Delay.$(Forever.$(Sequence.$(ScaleTo.$(0.95f, 0.95f, 0.2f),ScaleTo.$(1.05f, 1.05f, 0.2f))),0.3f));
			}
			else
			{
				title_actor.action(MoveTo.$(147, height+10, 0.2f));
				challenge_button.action(ScaleTo.$(0f, 0f, 0.2f));
				vs_button.action(ScaleTo.$(0f, 0f, 0.2f));
				rate_button.action(ScaleTo.$(0f, 0f, 0.2f));
				more_button.action(ScaleTo.$(0f, 0f, 0.2f));
				shop_button.action(ScaleTo.$(0f, 0f, 0.2f));
				blood_button.action(ScaleTo.$(0f, 0f, 0.2f));
				// All hide actions last 0.2s, and only the sound button's shrink gets a completion
				// listener, so the screen is told once per hide.
				finishAction = ScaleTo.$(0, 0, 0.2f);
				finishAction.setCompletionListener(this);
				sound_button.action(finishAction);
				// Clearing resized lets the next resize call lay the actors out again, which also
				// puts the title back above the top edge.
				resized =false;
			}
		}
	 }
	 public void clearActions(Actor...actor)
	 {
			int i = 0;
			for (i = 0; i < actor.length; i++) {
				actor[i].clearActions();
			}
	 }
	@Override
	public void completed(Action action) {
		// Only finishAction registers this stage as its listener, so this forwards the end of a
		// hide.
		mainmenu_screen.completed(action);
	}
}
