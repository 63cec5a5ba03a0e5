/*
 * Holds the game's textures, atlases, regions and sounds in public static fields and loads them in
 * two phases through one shared libGDX AssetManager. Methods named Loading..., plus LoadTexture
 * and LoadTextureAtlas, only queue files on manager. The matching Load... methods fetch the
 * finished assets with manager.get and cut regions out of them, so each Load call needs its files
 * queued and fully loaded first. LoadingStart and LoadStart pair up for the common UI, targets,
 * font and sounds; scene, shooter, monster and tutorial assets have their own pairs. The play
 * helpers all read the shared Mute flag, which ChangeMute flips and saves.
 */
package com.solrotro.appleshoot.assets;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.monster.Monster;
import com.solrotro.appleshoot.screens.MainMenuScreen;

public class Assets {
	/**
	 * Shared loader behind every Get and Load helper here; it is never assigned in this class, so
	 * it must be set before any of them runs or they fail on null.
	 */
	public static AssetManager manager;
	public static AppleShoot game;
	public static InputMultiplexer inputMultiplexer;

	public static SceneType lastScene;
	public static ShooterType lastLeftShooter;
	public static ShooterType lastRightShooter;
	public static Monster.MonsterType lastMonster;

	/**
	 * TargetType, SceneType and ShooterType select which files LoadingScene, LoadingShooter and
	 * LoadScene handle; SceneType.Tutorial has no scene files and uses LoadingTutorial and
	 * LoadTutorial instead.
	 */
	public enum TargetType {Apple,Ananas,Watermelon,Coin,Wallet,Chest}
	public enum SceneType {Indian,Viking,Sparta,Tutorial}
	public enum ShooterType {IndianShooter, VikingShooter, SpartaShooter, BearShooter, SoldierShooter, DragonShooter}
	public enum ItemType {DoubleHurt,Freeze,Track,Revive}
	/**
	 * ShopItemType repeats the four ItemType values and adds three monster kinds, so the two enums
	 * have different ordinals for anything past Revive.
	 */
	public enum ShopItemType {DoubleHurt,Freeze,Track,Revive,Bear,Soldier,Dragon}

	//Sound files
	public static Music MainBGM;

	//Dragging
	public static  Sound DraggingSound;

	//UI
	public static  Sound CoinSound;
	public static  Sound WalletSound;
	public static  Sound ReviveSound;
	public static  Sound FreezeSound;
	public static  Sound UnfreezeSound;
	public static  Sound TimerSound;
	public static  Sound ArrowLaunchSound;
	public static  Sound WaterMelonShootSound;
	public static  Sound ShootMonsterSound;
	public static  Sound VsMonsterSound;
	public static  Sound VsHumanSound;
	public static  Sound HumanBodyDownSound;
	public static  Sound DragonBodyDownSound;
	public static  Sound ButtonDown;
	public static  Sound ButtonPopOut;
	public static  Sound CompleteMenuSound;
	public static  Sound FailMenuSound;
	public static  Sound ChestSound;
	public static  Sound DragonFireSound;
	public static  Sound MobileHumanSound;

	/**
	 * Checked by the play helpers and by playMusic before they start any sound; StopDragging,
	 * StopDragonFire and stopMusic ignore it, so stopping still works while muted.
	 */
	public static boolean Mute;

	//Apple
	public static  Sound AppleShootSound;


	//Main Menu
	public static TextureRegion Main_Background;
	public static TextureRegion Back_Button_Texture;
	public static TextureRegion Main_Coin_Texture;
	public static TextureRegion Vs_Background;

	public static TextureRegion Shop_Track_Item;
	public static TextureRegion Shop_Freeze_Item;
	public static TextureRegion Shop_DoubleHurt_Item;
	public static TextureRegion Shop_Revive_Item;

	//UI Texture
	public static  TextureRegion LevelComplete;
	public static  TextureRegion LevelFailed;
	public static  TextureRegion CompleteLight;
	public static  TextureRegion CompleteCounterBar;

	public static TextureRegion ItemBlackFrame;
	public static TextureRegion ItemTrack;
	public static TextureRegion ItemFreeze;
	public static TextureRegion ItemDoubleHurt;

	public static TextureRegion TimeCounter;
	public static TextureRegion ShotCounter;
	public static TextureRegion AppleIcon;
	public static TextureRegion PineappleIcon;
	public static TextureRegion CoinIcon;
	public static TextureRegion WatermelonIcon;

	public static TextureRegion LevelChar;
	public static TextureRegion HpChar;
	public static TextureRegion HpBlackBar;
	public static TextureRegion HpLeftBar;
	public static TextureRegion HpRightBar;

	public static TextureRegion IndictorSign;
	public static TextureRegion IndictorYou;
	public static TextureRegion IndictorOpp;

	public static TextureRegion PowerBlackBar;
	public static TextureRegion PowerColorBar;
	public static TextureRegion PowerGrid;
	public static TextureRegion FlashIcon;

	public static TextureRegion ContinueButton;
	public static TextureRegion LevelsButton;
	public static TextureRegion NextButton;
	public static TextureRegion RetryButton;
	public static TextureRegion PauseButton;
	public static TextureRegion MenuButton;
	public static TextureRegion SurrenderButton;

	public static TextureRegion VsTimer;

	public static TextureRegion TrackIndian;
	public static TextureRegion TrackViking;
	public static TextureRegion TrackSparta;

	public static TextureRegion YouWinText;
	public static TextureRegion YouLoseText;
	public static TextureRegion WinTimesText;
	public static TextureRegion LoseTimesText;
	public static TextureRegion BonusTime;

	public static TextureRegion FallDirection1;
	public static TextureRegion FallDirection2;
	public static TextureRegion WallDirection1;
	public static TextureRegion MobileDirection1;


	//FONT
	public static  Texture NumbersTexture;

	//BG
	public static Texture Bg1;
	public static  Texture Bg2;
	public static  Texture Bg3;
	public static TextureRegion BgTexture1;
	public static TextureRegion BgTexture2;
	public static TextureRegion BgTexture3;

	//Target
	public static TextureAtlas TargetsTexture;
	public static Texture TargetsExplosionTexture;

	public static TextureRegion AppleTexture;
	public static TextureRegion AnanasTexture;
	public static TextureRegion WatermelonTexture;
	public static TextureRegion CoinTexture;
	public static TextureRegion WalletTexture;
	public static TextureRegion ChestTexture;
	public static TextureRegion Shadow_Shooter;
	public static TextureRegion Shadow_Monster;
	public static TextureRegion Shadow_Dragon;

	//BOOLD Explosion
	public static Texture BooldExplodeTexture;

	//Monster
	public static TextureRegion BearTexture;
	public static TextureRegion SoldierTexture;
	public static TextureRegion DragonTexture;

	//Monster death texture
	public static Texture MonsterDeathTexture;

	//Shooter hurt/death textures
	public static TextureAtlas ShooterHurtDeathTexture;
	public static TextureAtlas MonsterShooterHurtDeathTexture;

	//Loading Texture
	public static TextureAtlas LoadingTexture;

	//UI
	public static TextureAtlas UI_Texture;

	//tutorial
	public static TextureAtlas Tutorial_Texture;

	//Start point
	public static float CameraStartX = 2524f;
	public static float CameraStartY = 604f;


	/**
	 * manager.get throws when the file was never queued or has not finished loading, which is why
	 * every Get helper belongs in the second phase.
	 */
	public static Texture GetTexture(String file){
		return manager.get(file, Texture.class);
	}

	public static TextureAtlas GetTextureAtlas(String packfile) {
		return manager.get(packfile, TextureAtlas.class);
	}

	/**
	 * Queues the file only; nothing is readable until the manager reports the queue finished,
	 * after which GetTexture returns it.
	 */
	public static void LoadTexture(String file) {
		manager.load(file, Texture.class);
	}

	public static void LoadTextureAtlas(String packfile) {
		manager.load(packfile, TextureAtlas.class);
	}

	public static  void LoadingSound(String fileName){
		manager.load(fileName, Sound.class);
	}

	public static  void LoadingMusic(String fileName) {
		manager.load(fileName, Music.class);
	}

	public static  Sound GetSound(String fileName) {
		return manager.get(fileName, Sound.class);
	}

	public static  Music GetMusic(String fileName) {
		return manager.get(fileName, Music.class);
	}

	/**
	 * Queues the menu music and every effect file that LoadASSound later fetches; a path added to
	 * one list needs the same string in the other or the fetch fails.
	 */
	public static  void LoadingASSound(){
		LoadingMusic("sound/menu_bgm.ogg");

		LoadingSound("sound/arrow_launch.ogg");

		LoadingSound("sound/body_toground1.ogg");
		LoadingSound("sound/body_toground2.ogg");

		LoadingSound("sound/button_down.ogg");
		LoadingSound("sound/button_popout.ogg");

		LoadingSound("sound/dragging.ogg");

		LoadingSound("sound/dragon_fire.ogg");

		LoadingSound("sound/freeze.ogg");
		LoadingSound("sound/unfreeze.ogg");

		LoadingSound("sound/fruits_exploding1.ogg");
		LoadingSound("sound/fruits_exploding2.ogg");

		LoadingSound("sound/level_complete.ogg");
		LoadingSound("sound/level_fail.ogg");

		LoadingSound("sound/shoot_chest.ogg");
		LoadingSound("sound/shoot_coin.ogg");
		LoadingSound("sound/shoot_wallet.ogg");

		LoadingSound("sound/shoot_monster.ogg");

		LoadingSound("sound/timer.ogg");
		LoadingSound("sound/revive.ogg");

		LoadingSound("sound/vs_human.ogg");
		LoadingSound("sound/vs_monster.ogg");

		LoadingSound("sound/mobile_human.ogg");

	}

	/**
	 * Builds the loading atlas directly instead of queueing it, so it is ready at once and can be
	 * drawn while the manager is still working through the other queued files; "backgroud" must
	 * match the region name in that atlas exactly.
	 */
	public static void Loadloading() {
		LoadingTexture = new TextureAtlas("loading");
		Main_Background = LoadingTexture.findRegion("backgroud");
	}

	/**
	 * Queue the common textures, atlases and sounds for loading
	 */
	public static void LoadingStart(){

		LoadTexture("blood_explosion.png");
		LoadTexture("font_numbers.png");

		LoadTextureAtlas("target_explosion");
		LoadTextureAtlas("shootui");

		LoadingASSound();
	}

	/**
	 * Load AFTER all assets are loaded
	 */
	public static void LoadStart(){
		// Phase two fetches from the manager in this order; LoadUI must set UI_Texture before its
		// own helpers call findRegion on it.
		LoadTargets();
		LoadBoolds();
		LoadFontNumber();

		LoadUI();

		LoadASSound();
	}

	public static void LoadASSound(){
		/** Sounds **/
		MainBGM = GetMusic("sound/menu_bgm.ogg");
		// Looping is set once here, so every later play resumes the same endlessly repeating
		// track.
		MainBGM.setLooping(true);

		ButtonDown = GetSound("sound/button_down.ogg");
		ButtonPopOut = GetSound("sound/button_popout.ogg");
		FreezeSound = GetSound("sound/freeze.ogg");
		UnfreezeSound = GetSound("sound/unfreeze.ogg");
		TimerSound = GetSound("sound/timer.ogg");
		ReviveSound = GetSound("sound/revive.ogg");

		DraggingSound =  GetSound("sound/dragging.ogg");

		ArrowLaunchSound =  GetSound("sound/arrow_launch.ogg");
		CoinSound =  GetSound("sound/shoot_coin.ogg");
		WalletSound =  GetSound("sound/shoot_wallet.ogg");
		ChestSound =  GetSound("sound/shoot_chest.ogg");
		AppleShootSound =  GetSound("sound/fruits_exploding1.ogg");
		WaterMelonShootSound =  GetSound("sound/fruits_exploding2.ogg");

		ShootMonsterSound =  GetSound("sound/shoot_monster.ogg");
		VsMonsterSound =  GetSound("sound/vs_monster.ogg");
		VsHumanSound =  GetSound("sound/vs_human.ogg");

		MobileHumanSound =  GetSound("sound/mobile_human.ogg");


		HumanBodyDownSound =  GetSound("sound/body_toground1.ogg");
		DragonBodyDownSound =  GetSound("sound/body_toground2.ogg");

		FailMenuSound = GetSound("sound/level_fail.ogg");
		CompleteMenuSound =  GetSound("sound/level_complete.ogg");

		DragonFireSound = GetSound("sound/dragon_fire.ogg");
	}

	/**
	 * Muting pauses the music right away, but unmuting restarts it only when the current screen is
	 * the main menu, so game must already be set; either way the new flag is written through
	 * SaveData.SaveMute.
	 */
	public static void ChangeMute() {
		Mute = !Mute;
		if(Mute) {
			playMusic(false);
		}else{
			if(game.current_screen instanceof MainMenuScreen){
				playMusic(true);
			}
		}

		SaveData.SaveMute();
	}

	/**
	 * Pauses rather than stops, so a later play resumes where it left off; play is skipped while
	 * muted or already playing, which avoids restarting the track on repeated calls.
	 */
	public static void playMusic(boolean play) {
		if (MainBGM != null) {
			if (play) {
				if (!Mute && !MainBGM.isPlaying())
					MainBGM.play();
			} else if (MainBGM.isPlaying()) {
				MainBGM.pause();
			}
		}
	}

	/**
	 * Unlike pause, stop rewinds the track, so the next playMusic(true) starts from the beginning.
	 */
	public static void stopMusic() {

		if (MainBGM != null) {
			MainBGM.stop();
		}
	}

	public static void PlayMonsterBloodSound() {
		if(!Mute) {
			ShootMonsterSound.play();
		}
	}

	/**
	 * Bear and Dragon shooters use the monster hit sound and the four human shooters use the human
	 * one; every ShooterType value has a case.
	 */
	public static void PlayShooterBloodSound(ShooterType shooterType) {
		if(!Mute) {
			switch (shooterType) {
				case BearShooter:
				case DragonShooter:
					VsMonsterSound.play();break;
				case IndianShooter:
				case SpartaShooter:
				case VikingShooter:
				case SoldierShooter:
					VsHumanSound.play();break;
			}
		}
	}

	/**
	 * Maps a numeric id to one loaded Sound, for example PlaySound(62) plays AppleShootSound; an
	 * id with no case plays nothing, and all calls are silent while Mute is true.
	 */
	public static void PlaySound(int sound_id){
		if(!Mute) {
			switch (sound_id) {
				case 51:
					ArrowLaunchSound.play();
					break;
				case 62:
					AppleShootSound.play();
					break;
				case 63:
					WaterMelonShootSound.play();
					break;
				case 67:
					ChestSound.play();
					break;
				case 68:
					CoinSound.play();
					break;
				case 69:
					WalletSound.play();
					break;
				case 70:
					TimerSound.play();
					break;
				case 61:
					FreezeSound.play();
					break;
				case 75:
					UnfreezeSound.play();
					break;
				case 76:
					ReviveSound.play();
					break;
				case 55:
					ButtonDown.play();
					break;
				case 56:
					ButtonPopOut.play();
					break;
				case 60:
					// The only looped sound here, it keeps repeating until StopDragonFire is
					// called, so every start needs a matching stop.
					DragonFireSound.loop();
					break;
				case 58:
					DraggingSound.play();
					break;
				case 77:
					MobileHumanSound.play();
					break;
				case 71:
					HumanBodyDownSound.play();
					break;
				case 72:
					DragonBodyDownSound.play();
					break;
				case 73:
					FailMenuSound.play();
					break;
				case 74:
					CompleteMenuSound.play();
					break;

			}
		}
	}

	/**
	 * Sound.stop halts every playing instance of this sound, not just the latest one.
	 */
	public static void StopDragging(){
		DraggingSound.stop();
	}

	public static void StopDragonFire(){
		DragonFireSound.stop();
	}

	/**
	 * Load only when all assets are loaded
	 */
	public static void LoadFontNumber() {
		// Linear filtering on both minify and magnify smooths the digits when they are drawn
		// scaled.
		NumbersTexture = GetTexture("font_numbers.png");
		NumbersTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	/**
	 * UI_Texture is assigned first because LoadGameUI and LoadMainMenu both read it; calling
	 * either of them alone before LoadUI fails on a null atlas.
	 */
	public static void LoadUI(){
		UI_Texture = GetTextureAtlas("shootui");

		LoadGameUI();
		LoadMainMenu();
	}

	public static void LoadMainMenu() {
		// Region names must match the atlas entries exactly; findRegion returns null for an
		// unknown name rather than failing here, so a typo shows up only when the region is drawn.
		Main_Coin_Texture = UI_Texture.findRegion("smallcoin");
		Back_Button_Texture= UI_Texture.findRegion("back");
		Vs_Background = UI_Texture.findRegion("vsbackground");

		Shop_Track_Item = UI_Texture.findRegion("t2");
		Shop_Freeze_Item = UI_Texture.findRegion("t1");
		Shop_DoubleHurt_Item = UI_Texture.findRegion("t3");
		Shop_Revive_Item = UI_Texture.findRegion("t4");
	}

	public static void LoadGameUI(){
		// Every region here comes from the same shootui atlas, which LoadingStart queues and
		// LoadUI fetches.
		LevelComplete = UI_Texture.findRegion("levelcp");
		LevelFailed = UI_Texture.findRegion("levelfa");

		LevelChar = UI_Texture.findRegion("level");

		CompleteLight = UI_Texture.findRegion("light");

		CompleteCounterBar = UI_Texture.findRegion("counterbar");

		ItemDoubleHurt =UI_Texture.findRegion("it3");
		ItemFreeze =UI_Texture.findRegion("it1");
		ItemTrack =UI_Texture.findRegion("it2");

		HpChar =UI_Texture.findRegion("hp");
		HpLeftBar =UI_Texture.findRegion("hpleft");
		HpRightBar =UI_Texture.findRegion("hpright");
		HpBlackBar =UI_Texture.findRegion("hpback1");

		PowerBlackBar =UI_Texture.findRegion("nback1");
		PowerColorBar =UI_Texture.findRegion("nback2");
		PowerGrid =UI_Texture.findRegion("nback3");

		FlashIcon =UI_Texture.findRegion("flash");

		IndictorSign =UI_Texture.findRegion("indictorsign");
		IndictorYou =UI_Texture.findRegion("diryou");
		IndictorOpp =UI_Texture.findRegion("diropp");

		ContinueButton =UI_Texture.findRegion("continue");
		LevelsButton =UI_Texture.findRegion("levels");
		NextButton =UI_Texture.findRegion("next");
		RetryButton =UI_Texture.findRegion("retry");
		PauseButton =UI_Texture.findRegion("stop");
		MenuButton =UI_Texture.findRegion("menu");
		SurrenderButton = UI_Texture.findRegion("surrender");

		TimeCounter =UI_Texture.findRegion("time");
		ShotCounter =UI_Texture.findRegion("shot");

		ItemBlackFrame =UI_Texture.findRegion("itemback");

		AppleIcon =UI_Texture.findRegion("apple");
		CoinIcon =UI_Texture.findRegion("coin");
		PineappleIcon =UI_Texture.findRegion("Pineapple");
		WatermelonIcon =UI_Texture.findRegion("Watermelon");

		TrackIndian = UI_Texture.findRegion("trackindia");
		TrackSparta = UI_Texture.findRegion("tracksparta");
		TrackViking = UI_Texture.findRegion("trackviking");

		VsTimer = UI_Texture.findRegion("vstimer");

		YouWinText = UI_Texture.findRegion("youwin");
		YouLoseText = UI_Texture.findRegion("youlose");
		WinTimesText = UI_Texture.findRegion("wintimes");
		LoseTimesText = UI_Texture.findRegion("losetimes");
		BonusTime = UI_Texture.findRegion("bonustime");

		FallDirection1 = UI_Texture.findRegion("beforedeadline");
		FallDirection2 = UI_Texture.findRegion("hold");
		WallDirection1 = UI_Texture.findRegion("compete");
		MobileDirection1 = UI_Texture.findRegion("smashyou");

	}

	public static void LoadBoolds(){
		BooldExplodeTexture = GetTexture("blood_explosion.png");
	}


	/*
	Scene
	 */

	public static void LoadingScene(SceneType _sceneType){
		switch (_sceneType){
			case Indian:
				LoadTexture("india1.png");
				LoadTexture("india2.png");
				LoadTexture("india3.png");
				break;
			case Viking:
				LoadTexture("viking1.png");
				LoadTexture("viking2.png");
				LoadTexture("viking3.png");
				break;
			case Sparta:
				LoadTexture("sparta1.png");
				LoadTexture("sparta2.png");
				LoadTexture("sparta3.png");
				break;
		}
	}

	/**
	 * Each scene cuts the same rectangles from the top-left of its three textures, a 1024x512
	 * region from the first layer and 800x480 regions from the other two; a scene type with no
	 * branch leaves the previous Bg fields as they were.
	 */
	public static void LoadScene(SceneType _sceneType){
		if(_sceneType.equals(SceneType.Indian)){
			Bg1 = GetTexture("india1.png");
			Bg2 = GetTexture("india2.png");
			Bg3 = GetTexture("india3.png");
			BgTexture1 = new TextureRegion(Bg1, 0, 0, 1024, 512  );
			BgTexture2 = new TextureRegion(Bg2, 0, 0, 800, 480  );
			BgTexture3 = new TextureRegion(Bg3, 0, 0, 800, 480  );
		}else if(_sceneType.equals(SceneType.Viking)){
			Bg1 = GetTexture("viking1.png");
			Bg2 = GetTexture("viking2.png");
			Bg3 = GetTexture("viking3.png");
			BgTexture1 = new TextureRegion(Bg1, 0, 0, 1024, 512  );
			BgTexture2 = new TextureRegion(Bg2, 0, 0, 800, 480  );
			BgTexture3 = new TextureRegion(Bg3, 0, 0, 800, 480  );
		}else if(_sceneType.equals(SceneType.Sparta)){
			Bg1 = GetTexture("sparta1.png");
			Bg2 = GetTexture("sparta2.png");
			Bg3 = GetTexture("sparta3.png");
			BgTexture1 = new TextureRegion(Bg1, 0, 0, 1024, 512  );
			BgTexture2 = new TextureRegion(Bg2, 0, 0, 800, 480  );
			BgTexture3 = new TextureRegion(Bg3, 0, 0, 800, 480  );
		}
	}


	/*
	Shooter
	 */

	public static void LoadingShooter(ShooterType type){
		switch (type){
			case BearShooter:
				LoadTextureAtlas("bear_hurt_die");
				break;
			case DragonShooter:
				LoadTextureAtlas("dragon_hurt_die");
				break;
			case IndianShooter:
				LoadTextureAtlas("indianshooter_hurt_die");
				break;
			case SpartaShooter:
				LoadTextureAtlas("spartashooter_hurt_die");
				break;
			case VikingShooter:
				LoadTextureAtlas("vikingshooter_hurt_die");
				break;
			case SoldierShooter:
				LoadTextureAtlas("soldier_hurt_die");
				break;
		}
	}

	/**
	 * leftShooter picks which field receives the atlas: true fills ShooterHurtDeathTexture and
	 * false fills MonsterShooterHurtDeathTexture, so both sides can hold different shooter types
	 * at once.
	 */
	public static void LoadShooter(ShooterType type, boolean leftShooter){
		if(leftShooter) {
			switch (type) {
				case BearShooter:
					ShooterHurtDeathTexture = GetTextureAtlas("bear_hurt_die");
					break;
				case DragonShooter:
					ShooterHurtDeathTexture = GetTextureAtlas("dragon_hurt_die");
					break;
				case IndianShooter:
					ShooterHurtDeathTexture = GetTextureAtlas("indianshooter_hurt_die");
					break;
				case SpartaShooter:
					ShooterHurtDeathTexture = GetTextureAtlas("spartashooter_hurt_die");
					break;
				case VikingShooter:
					ShooterHurtDeathTexture = GetTextureAtlas("vikingshooter_hurt_die");
					break;
				case SoldierShooter:
					ShooterHurtDeathTexture = GetTextureAtlas("soldier_hurt_die");
					break;
			}
		}else{
			switch (type) {
				case BearShooter:
					MonsterShooterHurtDeathTexture = GetTextureAtlas("bear_hurt_die");
					break;
				case DragonShooter:
					MonsterShooterHurtDeathTexture = GetTextureAtlas("dragon_hurt_die");
					break;
				case IndianShooter:
					MonsterShooterHurtDeathTexture = GetTextureAtlas("indianshooter_hurt_die");
					break;
				case SpartaShooter:
					MonsterShooterHurtDeathTexture = GetTextureAtlas("spartashooter_hurt_die");
					break;
				case VikingShooter:
					MonsterShooterHurtDeathTexture = GetTextureAtlas("vikingshooter_hurt_die");
					break;
				case SoldierShooter:
					MonsterShooterHurtDeathTexture = GetTextureAtlas("soldier_hurt_die");
					break;
			}
		}
	}

	/*
	Monster
	 */
	public static void LoadingMonster(Monster.MonsterType _monsterType){
		switch(_monsterType){
			case Bear:
				LoadTexture("bear_death.png"); break;
			case Soldier:
				LoadTexture("soldier_death.png"); break;
			case Dragon:
				LoadTexture("dragon_death.png"); break;
		}
	}

	/**
	 * MonsterDeathTexture is replaced on each call, so it holds only the last type loaded, while
	 * each type's region keeps its own field; for Bear the region starts at x 2, y 857 and is 95
	 * by 164 pixels.
	 */
	public static void LoadMonster(Monster.MonsterType _monsterType){
		if(_monsterType.equals(Monster.MonsterType.Bear)){
			MonsterDeathTexture = GetTexture("bear_death.png"); //the whole big texture
			BearTexture = new TextureRegion(MonsterDeathTexture, 2, 857, 95, 164  );
		}else if(_monsterType.equals(Monster.MonsterType.Soldier)){
			MonsterDeathTexture = GetTexture("soldier_death.png"); //the whole big texture
			SoldierTexture = new TextureRegion(MonsterDeathTexture, 2, 2, 95, 200  );
		}else if(_monsterType.equals(Monster.MonsterType.Dragon)){
			MonsterDeathTexture = GetTexture("dragon_death.png"); //the whole big texture
			DragonTexture = new TextureRegion(MonsterDeathTexture, 2, 230, 154, 158  );
		}
	}

	/*
	Target
	 */

	public static void LoadTargets(){
		TargetsTexture = GetTextureAtlas("target_explosion");
		// Concatenating the int gives names such as "apple1", the first frame of each target; the
		// wallet is looked up without a frame number.
		AppleTexture = TargetsTexture.findRegion("apple" + 1);
		AnanasTexture = TargetsTexture.findRegion("ananas" + 1);
		WatermelonTexture = TargetsTexture.findRegion("watermelon" + 1);

		CoinTexture = TargetsTexture.findRegion("coin" + 1);
		WalletTexture= TargetsTexture.findRegion("wallet");
		ChestTexture= TargetsTexture.findRegion("baoxiang" + 1);
		Shadow_Shooter = TargetsTexture.findRegion("shadowshooter");
		Shadow_Monster = TargetsTexture.findRegion("shadowmonster");
		Shadow_Dragon = TargetsTexture.findRegion("shadowdragon");

		// Stores the texture page behind the apple region, so it is the page of target_explosion
		// that holds apple1.
		TargetsExplosionTexture = AppleTexture.getTexture();
	}


	/**
	 * tutorial
	 */

	public static void LoadingTutorial(){
		LoadTextureAtlas("tutorial");
	}

	public static void LoadTutorial(){
		// Valid only after LoadingTutorial's queued atlas has finished loading.
		Tutorial_Texture = GetTextureAtlas("tutorial");
	}

}
