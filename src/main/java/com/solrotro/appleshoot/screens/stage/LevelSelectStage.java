/*
 * Builds the level-select grid for one scene type: a title picked by type, 18 level buttons in 3
 * rows of 6, and a back button. Every button reports clicks straight to the level screen. resize
 * places the actors once; showOrHideTitles fades and scales them in or out. On show it refreshes
 * the lock state from saved progress. Hiding clears resized, so the next resize places and resets
 * the actors again. The completion of the title fade-out is passed on to the level screen.
 */
package com.solrotro.appleshoot.screens.stage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.scene2d.CenterImageActor;
import com.solrotro.appleshoot.scene2d.LevelSelectActor;
import com.solrotro.appleshoot.scene2d.ShootButtonActor;
import com.solrotro.appleshoot.screens.LevelSelectScreen;
import com.solrotro.appleshoot.screens.MainMenuScreen;

public class LevelSelectStage extends Stage implements OnActionCompleted{
	static int ROWS_NUM = 3;
	static int COLUMNS_NUM = 6;
	/**
	 * 3 x 6 gives 18 level buttons.
	 */
	static int LEVEL_NUM = ROWS_NUM * COLUMNS_NUM; 
	boolean show = false;
	
	Assets.SceneType type;
	LevelSelectScreen level_screen;
	
	TextureAtlas texture;	
	CenterImageActor title_actor;	
	LevelSelectActor[] level_buttons;
	ShootButtonActor back_button;

	public Action finishAction;
	
	public LevelSelectStage(Assets.SceneType type, LevelSelectScreen level_screen, float width, float height, boolean stretch, SpriteBatch spriteBatch) {
		super(width, height, stretch, spriteBatch);
		this.level_screen = level_screen;
		this.type = type;
		
		texture =  Assets.UI_Texture;
		switch(type){
		case Indian:	
			title_actor = new CenterImageActor(texture.findRegion("indian1"));  
			break;
		case Sparta:	
			title_actor = new CenterImageActor(texture.findRegion("sparta1"));
			break;
		case Viking:
			title_actor = new CenterImageActor(texture.findRegion("viking1"));
			break;
		}
		
		level_buttons = new LevelSelectActor[LEVEL_NUM];
		addActor(title_actor);
		for(int i=0; i<LEVEL_NUM; i++){
			level_buttons[i] = new LevelSelectActor(i + 1);
			// Button ids are offset by 1000 from the array index, so the button showing level 1
			// has id 1000 and the one showing level 18 has id 1017.
			addButton(level_buttons[i], i + 1000);
		}
		back_button = new ShootButtonActor(Assets.Back_Button_Texture);
		addButton(back_button, 120);
	}
	
	private void addButton(ButtonActor actor, int button_id){
		actor.setOnClickListener(level_screen);
		actor.unique_id = button_id;
		addActor(actor);		
	}
	
	public void resize (int width, int height) {
		if (resized == false) {
			resized = true;
			// Sizes the viewport to the main menu's dimensions.
			setViewport(MainMenuScreen.WIDTH, MainMenuScreen.HEIGHT, true);
			camera.update();
			
			placeButtons(this.width, this.height);
		}		
	}
	
	private void placeButtons(float width, float height){
		title_actor.setPosition(400, height-45);	
		// Starts the title fully transparent and the buttons at their initial scale, ready for the
		// fade and scale in showOrHideTitles.
		title_actor.color.a = 0;
		back_button.setPosition(15, height-75);
		back_button.initCenterScale();

		for(int i = 0; i<ROWS_NUM; i++){
			for(int j = 0; j<COLUMNS_NUM; j++){
				// Index is row*6+column. x = column*129+21 and y = 296-row*110, so row 0 sits at y
				// 296 and row 2 at y 76, while column 5 sits at x 666.
				level_buttons[i*COLUMNS_NUM+j].setPosition(j*129 + 21, 296-i*110);
				level_buttons[i*COLUMNS_NUM+j].initCenterScale();
			}
		}
	}

	public void setLevelsLock(){
		// Stays 0 if the type matches no case, leaving only the first level unlocked.
		int unlockLevel = 0;
		switch(type){
		case Indian:
			unlockLevel = SaveData.indian_level_unlock;
			break;
		case Sparta:
			unlockLevel = SaveData.sparta_level_unlock;
			break;
		case Viking:
			unlockLevel = SaveData.viking_level_unlock;
			break;
		}
		
		for(int i=0; i<LEVEL_NUM; i++){
			// The unlock value is a zero-based index and inclusive: a value of 2 unlocks the first
			// three buttons.
			if(i<=unlockLevel){
				level_buttons[i].setLocked(false);
			}else{
				level_buttons[i].setLocked(true);
			}
		}
		
	}
	
	public void showOrHideTitles(boolean show){
			
		if(this.show != show){
			
			this.show = show;
			// Only the title's actions are cleared; the buttons receive new scale actions
			// alongside any they already have.
			clearActions(title_actor);
			if(show){		
				setLevelsLock();
				title_actor.action(FadeIn.$(0.3f));	
				back_button.action(ScaleTo.$(1f, 1f, 0.2f));
				for(int i=0; i<LEVEL_NUM; i++){
					level_buttons[i].action(ScaleTo.$(1f, 1f, 0.2f));
				}
			} else{
				// Only the title fade-out reports completion, and completed forwards it to the
				// level screen.
				finishAction = FadeOut.$(0.2f);
				finishAction.setCompletionListener(this);
				title_actor.action(finishAction);
				back_button.action(ScaleTo.$(0, 0, 0.2f));
				for(int i=0; i<LEVEL_NUM; i++){
					level_buttons[i].action(ScaleTo.$(0, 0, 0.2f));
				}
				// Clearing resized makes the next resize call run placeButtons again, which puts
				// the title and buttons back in their start state.
				resized = false;
			}

		}
	}
	
	public void clearActions(Actor...actors){
		for(int i=0; i<actors.length; i++){
			actors[i].clearActions();
		}
	}

	public void completed(Action action) {
		level_screen.completed(action);
	}
}
