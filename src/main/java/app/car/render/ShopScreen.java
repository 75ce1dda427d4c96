/*
 * Runs a shop screen where the player browses five tabs (cars, wheels, body colors, spoilers and
 * gold packs), scrolls through the items 480 pixels at a time, and buys or equips them against
 * GameState.money. onTouch hit-tests fixed rectangles to switch tabs, start a scroll, or act on
 * the buy button. update runs once per frame: it recomputes GameState.tools, moves the selection
 * frame and advances any scroll by 20 pixels. draw renders the current tab and also sets
 * canAfford, which the next press of the buy button reads to choose between equipping and buying.
 * Purchases write straight into static GameState fields and then call GameState.save, and draw
 * needs the sprites that loadImages creates.
 */
package app.car.render;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Message;

import sr.car.activity.MainActivity;
import sr.car.data.GameState;
import sr.car.util.GameUtil;
import sr.car.util.Sprite;

/**
 * Holds per-screen browsing state while all ownership, money and equipped parts live in static
 * GameState fields, so several instances would share the same purchases.
 */
public class ShopScreen {

	//选择框的x坐标
	private float cursorX;
	//车辆展示的偏移
	private float carOffset;
	//是否正在向左滚动 肯定无法同时向左和向右滚动
	private boolean scrollingLeft;
	/**
	 * Set by onTouch to start a scroll and cleared by updateScroll once 480 pixels have moved.
	 */
	private boolean scrollingRight;//右滚动
	//箭头 
	private Sprite arrowSprite;
	private Sprite propertySprite;//属性
	private Sprite frameSprite;//框的
	private Sprite backgroundSprite;//背景

	public int pageIndex;
	//购买按钮
	private Sprite buySprite;
	
	/**
	 * Coin prices indexed by carIndex - 1; the fifth entry is never charged because a buy press on
	 * car 5 posts a message instead.
	 */
	private int[] bodyPrices;
	private int[] spoilerPrices;
	//轮胎的价钱分别是2K 3K 5K 8K
	private int[] wheelPrices;
	/**
	 * 1-based: a car-tab touch sets it from GameState.present, and scrolling keeps it within 1..5.
	 */
	private int carIndex;//当前展现的车辆
	private int colorIndex;//当前展现的颜色
	private int spoilerIndex;//当前展现的尾翼
	
	/**
	 * Indexed by colorIndex - 1; all entries are equal, so every color costs the same.
	 */
	private int[] colorPrices;//一种颜色的钱是1000
	//属性刷新的图标
	private Sprite statIcon1;
	private Sprite statIcon2;
	private Sprite statIcon3;
	/**
	 * 1 cars, 2 wheels, 3 colors, 4 spoilers, 5 gold; draw, onTouch and updateScroll all branch on
	 * this value.
	 */
	private byte selectedTab;//代表了当前的购买栏
	//为true时显示装备按钮，否则显示购买按钮
	public boolean canAfford;
	/**
	 * Set when money is short; while it is true the next touch anywhere only clears it.
	 */
	private boolean showNotEnough;
	/**
	 * 1-based wheel shown, 1..4, which matches the partOffset range 120 to -1320.
	 */
	private int wheelIndex;
	/**
	 * Shared by the wheel and spoiler tabs; each tab touch resets it to 120 so that item 1 is
	 * centred.
	 */
	private float partOffset;
	/**
	 * Item n of the color tab sits at 120 - 480*(n-1) when it is at rest.
	 */
	private float colorOffset;
	private Sprite[] mazdaSprites = new Sprite[5];
	private Sprite[] bmwSprites = new Sprite[5];
	private Sprite[] audiSprites = new Sprite[5];
	private Sprite[] porscheSprites = new Sprite[5];
	private Sprite[] lamborghiniSprites = new Sprite[5];
	private Sprite[] wheelSprites = new Sprite[4];
	private Sprite equipSprite;//通用的装备
	private Sprite[] bodySprites = new Sprite[6];
	private Sprite[] spoilerSprites = new Sprite[4];
	/**
	 * goldSprites[i] is the pack for goldIndex i and is drawn at goldOffset + 480*i.
	 */
	private Sprite[] goldSprites = new Sprite[10];
	/**
	 * Static, so it is shared by every instance and by any code that passes it to
	 * GameUtil.drawNumber; a later loadImages call replaces the glyphs for all users.
	 */
	public static Sprite digitSprites[] = new Sprite[10];//数字
	public Sprite slashSprite;
	private Sprite notEnoughSprite;
	private Sprite specialPriceSprite;
	private Sprite coinSprite;
	/**
	 * 0-based, 0..9; sendSelectMessage maps it to a message code.
	 */
	private int goldIndex = 0;
	private Sprite purchasedSprite;
	/**
	 * Bar lengths for the three stat icons; draw scales each icon by value * 0.1, so a value of 7
	 * draws the icon at 0.7 size.
	 */
	private int statValue1;
	private int statValue2;
	private int statValue3;
	/**
	 * Pixels moved in the running scroll; it grows by 20 per update and ends the scroll at exactly
	 * 480, which is 24 frames.
	 */
	private int scrollDistance;//当前位移
	/**
	 * Index into the current car's sprite array for the preview in the color tab; it changes only
	 * when a color scroll finishes.
	 */
	private int previewColorIndex;//车身
	/**
	 * One row per car (row = present - 1) of three base stats: column 0 is added to presentLt for
	 * tools[0], column 1 gives tools[1], and column 2 is added to presentFh for tools[2]. For car
	 * 3 ({4,5,3}) with presentLt 2 and allPoints 1, tools[0] = 4+2+1 = 7.
	 */
	private int[][] statTable = {
			{3,3,1}, 
			{3,4,1}, 
			{4,5,3}, 
			{4,6,2},
			{5,8,3}
		};
	private float goldOffset;
	/**
	 * Tab hit boxes along the top row, y 66..146, in the same screen pixels as the touch
	 * coordinates.
	 */
	private RectF carTabRect = new RectF( 14, 66, 14+81, 66+80);
	private RectF wheelTabRect = new RectF(134, 66, 134+84, 66+80);
	private RectF colorTabRect = new RectF(260, 66, 260+84, 66+80);
	private RectF spoilerTabRect = new RectF(381, 66, 381+87, 66+80);
	/**
	 * Covers the same spot where draw paints coinSprite (381, 566), so that image acts as the gold
	 * tab button.
	 */
	private RectF goldTabRect = new RectF(381, 566, 381+87, 566+80);
	
	private RectF infoRect = new RectF(351, 514, 480, 618);
	private RectF priceRect = new RectF(351, 618, 480, 718);
	
	/**
	 * Same origin (255, 729) at which draw paints the buy or equip button.
	 */
	private RectF buyRect = new RectF(255, 729, 480, 800);
	
	/**
	 * The left and right halves of the band at y 165..480 step the current tab one item back or
	 * forward.
	 */
	private RectF leftScrollRect = new RectF(0 ,165, 240, 480);
	private RectF rightScrollRect = new RectF(241, 165, 480, 480);
	
	public Sprite equippedSprite;//装备了
	/**
	 * resetState reads GameState.present and levels, so GameState must hold a present in 1..5
	 * before construction or the statTable lookup goes out of range.
	 */
	public ShopScreen() {
		// Prices are in the same units as GameState.money; for example 1000*20 makes car 2 cost
		// 20000.
		bodyPrices = new int[] {1000*10, 1000 * 20, 1000 * 30, 1000 * 50, 1000*139 };
		spoilerPrices = new int[] { 1000 * 4, 1000 * 6, 1000 * 10, 1000 * 15 };
		colorPrices = new int[] { 1000, 1000, 1000, 1000, 1000, 1000, 1000 };
		wheelPrices = new int[] { 1000 * 2, 1000 * 3, 1000 * 5, 1000 * 8 };
		resetState();
	}

	/**
	 * 加载必要的img对象
	 */
	public void loadImages() {
		// Each sprite wraps a bitmap loaded from imageDir; the sprite arrays are filled by fixed
		// index, so the array sizes and the file counts must stay in step.
		backgroundSprite = new Sprite(GameUtil.loadBitmap(this.imageDir+"shopface.jpg"));
		coinSprite = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"jinbi.png"));
		
		arrowSprite = new Sprite(GameUtil.loadBitmap(this.imageDir+"jiantou.png"));
		propertySprite = new Sprite(GameUtil.loadBitmap(this.imageDir+"property.png"));
		frameSprite = new Sprite(GameUtil.loadBitmap(this.imageDir+"kuang_.png"));
		statIcon1 = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"1.png"));
		statIcon2 = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"2.png"));
		statIcon3 = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"3.png"));

		buySprite = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"goumai.png"));
		equipSprite = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"zhuangbei.png"));
		wheelSprites[0] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"lun1.png"));
		wheelSprites[1] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"lun2.png"));
		wheelSprites[2] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"lun3.png"));
		wheelSprites[3] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"lun4.png"));

		bodySprites[0] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"co_1.png"));
		bodySprites[1] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"co_2.png"));
		bodySprites[2] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"co_3.png"));
		bodySprites[3] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"co_4.png"));
		bodySprites[4] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"co_5.png"));
		bodySprites[5] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"co_6.png"));

		spoilerSprites[0] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"mo1.png"));
		spoilerSprites[1] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"mo2.png"));
		spoilerSprites[2] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"mo3.png"));
		spoilerSprites[3] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"mo4.png"));

		// Files gold0 to gold9 fill slots 0..9, matching goldIndex and the ten positions drawn by
		// drawGold.
		for (int i = 0; i < 10; i++) {
			goldSprites[i] = new Sprite(
					GameUtil.loadBitmap(this.imageDir+"gold" + i + ".png")); 
		}

		// Files numbered 01 to 10 fill slots 0 to 9, the glyph array order that
		// GameUtil.drawNumber receives.
		digitSprites[0] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"hsuzi_01.png"));
		digitSprites[1] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"hsuzi_02.png"));
		digitSprites[2] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"hsuzi_03.png"));
		digitSprites[3] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"hsuzi_04.png"));
		digitSprites[4] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"hsuzi_05.png"));
		digitSprites[5] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"hsuzi_06.png"));
		digitSprites[6] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"hsuzi_07.png"));
		digitSprites[7] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"hsuzi_08.png"));
		digitSprites[8] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"hsuzi_09.png"));
		digitSprites[9] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"hsuzi_10.png"));

		purchasedSprite = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"yigoumai.png"));
		notEnoughSprite = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"buzu.png"));
		slashSprite = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"xiegang.png"));

		equippedSprite = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"yizhuangbei.png"));

		specialPriceSprite = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"xfp.png"));
		// Per-car color sprites load last; draw needs them on the car and color tabs.
		loadCarImages();
	}
	/**
	 * 根据所选的金币档位发送购买消息
	 * @param index
	 */
	public void sendSelectMessage(int index) {
		// Codes are goldIndex + 16, so index 0 sends 16 and index 9 sends 25; for any other index
		// a Message is created but nothing is sent, and the handler decides what each code does.
		Message message = new Message();
		switch (index) {
		case 0:
			message.what = 16;
			MainActivity.messageHandler.sendMessage(message);
			break;

		case 1:
			message.what = 17;
			MainActivity.messageHandler.sendMessage(message);
			break;

		case 2:
			message.what = 18;
			MainActivity.messageHandler.sendMessage(message);
			break;

		case 3:
			message.what = 19;
			MainActivity.messageHandler.sendMessage(message);
			break;

		case 4:
			message.what = 20;
			MainActivity.messageHandler.sendMessage(message);
			break;

		case 5:
			message.what = 21;
			MainActivity.messageHandler.sendMessage(message);
			break;

		case 6:
			message.what = 22;
			MainActivity.messageHandler.sendMessage(message);
			break;

		case 7:
			message.what = 23;
			MainActivity.messageHandler.sendMessage(message);
			break;

		case 8:
			message.what = 24;
			MainActivity.messageHandler.sendMessage(message);
			break;

		case 9:
			message.what = 25;
			MainActivity.messageHandler.sendMessage(message);
			break;
		}
	}
	/**
	 * The checks run in a fixed order: an open not-enough popup swallows the touch, then exit, the
	 * tabs, the scroll halves and finally the buy button, so overlapping rectangles resolve to the
	 * earlier one.
	 */
	public void onTouch(int x, int y) {
		if (showNotEnough) {
			showNotEnough = false;
			return;
		}
		// Leaving plays sound 4, switches MenuScreen.state and restarts the loading thread from
		// progress 0.
		if (MenuScreen.exitRect.contains(x, y)) {
			GameView.soundManager.play(4);
			MenuScreen.state = 11;
			HelpScreen.mainScreen.loadProgress = 0;
			HelpScreen.mainScreen.startLoadingThread();
		} else if (carTabRect.contains(x,y)) {
			// Tab switches are ignored mid-scroll; resetting an offset halfway would leave it off
			// the 480-pixel grid that the scroll guards test.
			if(!this.scrollingLeft && !this.scrollingRight)
			{
				GameView.soundManager.play(4);
				// Centres the equipped car; with present 3 this gives 60 - 960 = -900.
				this.carOffset = 60 - 480 * (GameState.present - 1);
				this.selectedTab = 1;
				this.carIndex = GameState.present;
			}
			
		} else if (wheelTabRect.contains(x,y)) {
			if(!this.scrollingLeft && !this.scrollingRight)
			{
				GameView.soundManager.play(4);
				this.partOffset = 120;
				this.selectedTab = 2;
				this.wheelIndex = 1;
			}
			
		} else if (colorTabRect.contains(x,y)) {
			if(!this.scrollingLeft && !this.scrollingRight)
			{
				GameView.soundManager.play(4);
				// Starts the color tab at color 1 and the preview at sprite 0, whatever the car's
				// current color is.
				this.colorOffset = 120;
				System.out.println(this.colorOffset);
				this.previewColorIndex = 0;
				this.colorIndex = 1;
				this.selectedTab = 3;
			}
			
		} else if (spoilerTabRect.contains(x,y)) {
			if(!this.scrollingLeft && !this.scrollingRight)
			{
				GameView.soundManager.play(4);
				this.partOffset = 120;
				this.selectedTab = 4;
				this.spoilerIndex = 1;
			}
			
		} else if (goldTabRect.contains(x,y)) {
			if(!this.scrollingLeft && !this.scrollingRight)
			{
				GameView.soundManager.play(4);
				// Gold packs have no ownership, so the button is forced to its buy form here.
				this.canAfford = false;
				this.goldOffset = 120;
				this.selectedTab = 5;
				this.goldIndex = 0;
			}
			
		} else if (leftScrollRect.contains(x,y)) {
			GameView.soundManager.play(4);
			switch ( this.selectedTab )
			{
			case 1:
				// The index changes at once while the offset animates in updateScroll. The modulo
				// test only passes at rest: at carOffset -880, (-880 - 60) % 480 is -460, so a
				// press during a rightward scroll is ignored. The != 60 test stops the scroll at
				// car 1.
				if(!this.scrollingLeft && this.carOffset != 60 && (this.carOffset - 60) % 480 == 0.0f)
				{
					this.scrollingLeft = true;
					this.carIndex--;
				}
				break;
			case 2:
				if(!this.scrollingLeft && this.partOffset != 120 && (this.partOffset - 120) % 480 == 0.0f)
				{
					this.scrollingLeft = true;
					this.wheelIndex--;
				}
				break;
			case 3:
				if(!this.scrollingLeft && this.colorOffset != 120 && (this.colorOffset - 120) % 480 == 0.0f)
				{
					this.scrollingLeft = true;
					this.colorIndex--;
					System.out.println( "shopColor =" + this.colorIndex );
				}
				break;
			case 4:
				if(!this.scrollingLeft && this.partOffset != 120 && (this.partOffset - 120) % 480 == 0.0f)
				{
					this.scrollingLeft = true;
					this.spoilerIndex--;
				}
				break;
			case 5:
				// Besides the offset guards, goldIndex > 0 keeps the index from going below pack
				// 0.
				if(!this.scrollingLeft && this.goldOffset != 120 && (this.goldOffset - 120) % 480 == 0.0f && this.goldIndex > 0)
				{
					this.scrollingLeft = true;
					this.goldIndex--;
				}
				break;
			}
			
		} else if (rightScrollRect.contains(x,y)) {
			GameView.soundManager.play(4);
			switch ( this.selectedTab )
			{
			case 1:
				// -1860 is 60 - 4*480, the rest position of car 5, so the index cannot pass 5.
				if(!this.scrollingRight && this.carOffset != -1860.0f && (this.carOffset - 60) % 480 == 0.0f)
				{
					this.scrollingRight = true;
					this.carIndex++;
					System.out.println( "luntai =" + this.carIndex );
				}
				break;
			case 2:
				// -1320 is 120 - 3*480, the rest position of the fourth item; wheels and spoilers
				// share this limit.
				if(!this.scrollingRight && this.partOffset != -1320.0f && (this.partOffset - 120) % 480 == 0.0f)
				{
					this.scrollingRight = true;
					this.wheelIndex++;
				}
				break;
			case 3:
				// -1800 is 120 - 4*480, so a right scroll stops after four steps from color 1.
				if(!this.scrollingRight && this.colorOffset != -1800.0f && (this.colorOffset - 120) % 480 == 0.0f)
				{
					this.scrollingRight = true;
					this.colorIndex++;
					System.out.println( "shopColor =" + this.colorIndex );
				}
				break;
			case 4:
				if(!this.scrollingRight && this.partOffset != -1320.0f && (this.partOffset - 120) % 480 == 0.0f)
				{
					this.scrollingRight = true;
					this.spoilerIndex++;
				}
				break;
			case 5:
				// -4200 is 120 - 9*480, the rest position of pack 9, and goldIndex < 9 enforces
				// the same limit on the index.
				if(!this.scrollingRight && this.goldOffset != -4200.0f && (this.goldOffset - 120) % 480 == 0.0f&& this.goldIndex < 9)
				{
					this.scrollingRight = true;
					this.goldIndex++;
				}
				break;
			}
		}else if (buyRect.contains(x, y)) {
			// canAfford was set by the last draw: true means the shown item is owned and the press
			// equips it without any charge.
			if(this.canAfford)
			{
				GameView.soundManager.play(5);
				switch (this.selectedTab) {
				case 1:
					GameState.present = this.carIndex;
					// Equipping a car restores the color stored for it in levels, which holds 0
					// for not owned and n for owned in color n.
					GameState.presentColor = GameState.levels[this.carIndex - 1];
					break;
				case 2:
					// Writes tools[0] and presentLt; updateCarStats recomputes tools from
					// presentLt on the next update, so presentLt is what carries over.
					switch (this.wheelIndex) {
					case 1:
						GameState.tools[0] = (this.statTable[GameState.present - 1][0] + 2 + GameState.allPoints);
						GameState.presentLt = 1;
						break;
					case 2:
						GameState.tools[0] = (this.statTable[GameState.present - 1][0] + 3 + GameState.allPoints);
						GameState.presentLt = 2;
						break;
					case 3:
						GameState.tools[0] = (this.statTable[GameState.present - 1][0] + 4 + GameState.allPoints);
						GameState.presentLt = 3;
						break;
					case 4:
						GameState.tools[0] = (this.statTable[GameState.present - 1][0] + 5 + GameState.allPoints);
						GameState.presentLt = 4;
						break;
					}
					break;
				case 3:
					// Sets the current car's color to the color shown; indexes outside 1..6 leave
					// presentColor unchanged.
					switch (this.colorIndex) {
					case 1:
						GameState.presentColor = 1;
						break;
					case 2:
						GameState.presentColor= 2;
						break;
					case 3:
						GameState.presentColor= 3;
						break;
					case 4:
						GameState.presentColor= 4;
						break;
					case 5:
						GameState.presentColor= 5;
						break;
					case 6:
						GameState.presentColor= 6;
						break;
					}
					break;
				case 4:
					// Stores presentFh as spoilerIndex + 1, so spoiler 1 is saved as 2; draw
					// compares against the same offset when it shows the equipped badge.
					switch (this.spoilerIndex) {
					case 1:
						GameState.tools[2] = (this.statTable[GameState.present - 1][2] + 2 + GameState.allPoints);
						GameState.presentFh = 2;
						break;
					case 2:
						GameState.tools[2] = (this.statTable[GameState.present - 1][2] + 3 + GameState.allPoints);
						GameState.presentFh = 3;
						break;
					case 3:
						GameState.tools[2] = (this.statTable[GameState.present - 1][2] + 4 + GameState.allPoints);
						GameState.presentFh = 4;
						break;
					case 4:
						GameState.tools[2] = (this.statTable[GameState.present - 1][2] + 5 + GameState.allPoints);
						GameState.presentFh = 5;
						break;
					}
					break;
				}
			} else {
				// Buy path: the press either charges coins, shows the not-enough popup, or posts a
				// message for items that are not sold for coins.
				GameView.soundManager.play(4);
				Message message;
				switch (this.selectedTab) {

				case 1:// 车辆的处理
					if (this.carIndex != 5) {
						// For example, with money 25000 and carIndex 2 the price is 20000, so
						// money becomes 5000 and car 2 is owned in color 1 and equipped.
						if (GameState.money >= this.bodyPrices[(this.carIndex - 1)]) {
							GameState.money -= this.bodyPrices[(this.carIndex - 1)];
							GameState.levels[(this.carIndex - 1)] = 1;
							GameState.present = this.carIndex;
							GameState.presentColor = 1;
							this.canAfford = true;
						} else {
							this.showNotEnough = true;
							GameView.soundManager.play(17);
						}
					} else {

						message = new Message();
						message.what = 5;
						MainActivity.messageHandler.sendMessage(message);

					}

					break;

				case 2:

					// Only wheels 1 and 2 are charged in coins; wheel 3 posts code 9 and wheel 4
					// posts code 6.
					if ((this.wheelIndex != 3) && (this.wheelIndex != 4)) {
						if (GameState.money >= this.wheelPrices[(this.wheelIndex - 1)]) {
							GameState.money -= this.wheelPrices[(this.wheelIndex - 1)];
							// ltStats[i] = 1 marks wheel i+1 as owned, which draw checks to show
							// it as purchased.
							GameState.ltStats[(this.wheelIndex - 1)] = 1;
							this.canAfford = true;
							switch (this.wheelIndex) {
							case 1:
								GameState.tools[0] = (this.statTable[GameState.present - 1][0] + 1 + GameState.allPoints);
								GameState.presentLt = 1;
								break;
							case 2:
								GameState.tools[0] = (this.statTable[GameState.present - 1][0] + 2 + GameState.allPoints);
								GameState.presentLt = 2;
								break;
							case 3:
								GameState.tools[0] = (this.statTable[GameState.present - 1][0] + 3 + GameState.allPoints);
								GameState.presentLt = 3;
								break;
							case 4:
								GameState.tools[0] = (this.statTable[GameState.present - 1][0] + 4 + GameState.allPoints);
								GameState.presentLt = 4;
								break;
							}
						} else {
							this.showNotEnough = true;
							GameView.soundManager.play(17);
						}
					} else {
						if(this.wheelIndex == 3)
						{
							message = new Message();
							message.what = 9;
							MainActivity.messageHandler.sendMessage(message);
						}
						else
						{
							message = new Message();
							message.what = 6;
							MainActivity.messageHandler.sendMessage(message);
						}
						
					}
					break;
				case 3:
					// There is no separate color ownership: paying stores the color in the car's
					// levels entry and equips it, so only the current color counts as owned.
					if (GameState.money >= this.colorPrices[(this.colorIndex-1)]) {
						GameState.money -= this.colorPrices[(this.colorIndex-1)];			
						GameState.levels[(GameState.present-1)] = this.colorIndex;
						GameState.presentColor = this.colorIndex;
						this.canAfford = true;
						System.out.println("shop color = "+this.colorIndex);
					} else {
						this.showNotEnough = true;
						GameView.soundManager.play(17);
					}
					break;
				case 4:
					// Spoilers 3 and 4 post codes 64 and 7 instead of taking coins.
					if (spoilerIndex != 3 && spoilerIndex != 4) {
						if (GameState.money >= spoilerPrices[(spoilerIndex - 1)]) {
							GameState.money -= spoilerPrices[(spoilerIndex - 1)];
							GameState.fhStats[(spoilerIndex-1)] = 1;
							canAfford = true;
							switch (spoilerIndex) {
							case 1:
								GameState.tools[2] = statTable[GameState.present - 1][2] + 2 + GameState.allPoints;
								GameState.presentFh = 2;
								break;
							case 2:
								GameState.tools[2] = statTable[GameState.present - 1][2] + 3 + GameState.allPoints;
								GameState.presentFh = 3;
								break;
							case 3:
								GameState.tools[2] = statTable[GameState.present - 1][2] + 4 + GameState.allPoints;
								GameState.presentFh = 4;
								break;
							case 4:
								GameState.tools[2] = statTable[GameState.present - 1][2] + 5 + GameState.allPoints;
								GameState.presentFh = 5;
								break;
							}
						} else {
							showNotEnough = true;
							GameView.soundManager.play(17);
						}
					} else {
						if (spoilerIndex == 3) {
							message = new Message();
							message.what = 64;
							MainActivity.messageHandler.sendMessage(message);
						} else {
							message = new Message();
							message.what = 7;
							MainActivity.messageHandler.sendMessage(message);
						}
					}
					break;
				case 5:
					// Gold packs are never bought with coins here; only the message is posted.
					sendSelectMessage(goldIndex);
					break;
				}
			}
			// Saved after every press on the buy button, including presses that failed for lack of
			// money.
			GameState.save();
		}
	}
	/**
	 * 主的绘制方法
	 */
	public void draw(Canvas canvas) {
		// Painted back to front: background, coin and money, the button, the frame, the tab
		// content, the arrows and finally the popup so it sits on top.
		backgroundSprite.draw(canvas, 0.0F, 0.0F, null);
		coinSprite.draw(canvas, 381.0F, 566.0F, null);
		// Shows GameState.money in digit glyphs at the top right.
		GameUtil.drawNumber(canvas, digitSprites, GameState.money, 316.0F, 9.0F, 20);
		if (canAfford)
			equipSprite.draw(canvas, 255.0F, 729.0F, GameUtil.paint);
		else {
			buySprite.draw(canvas, 255.0F, 729.0F, GameUtil.paint);
		}
		// The gold tab sits in the bottom row, so the frame moves down to y 528 and 4 pixels left
		// there.
		if (selectedTab == 5)
			frameSprite.draw(canvas, cursorX - 4.0F, 528.0F, null);
		else {
			frameSprite.draw(canvas, cursorX, 27.0F, null);
		}
		if (selectedTab == 1) {
			// An owned car (levels > 0) shows the sprite for its stored color, levels - 1; a car
			// not owned shows its first sprite.
			if (GameState.levels[0] > 0)
				mazdaSprites[(GameState.levels[0]-1)].drawScaled(canvas, carOffset, 250.0F, 0.8F, null);
			else {
				mazdaSprites[0].drawScaled(canvas, carOffset, 250.0F, 0.8F, null);
			}
			if (GameState.levels[1] > 0)
				bmwSprites[(GameState.levels[1]-1)].drawScaled(canvas, 480.0F + carOffset, 250.0F, 0.8F, null);
			else {
				bmwSprites[0].drawScaled(canvas, 480.0F + carOffset, 250.0F, 0.8F, null);
			}
			if (GameState.levels[2] > 0)
				audiSprites[(GameState.levels[2]-1)].drawScaled(canvas, 960.0F + carOffset, 250.0F, 0.8F, null);
			else {
				audiSprites[0].drawScaled(canvas, 960.0F + carOffset, 250.0F, 0.8F, null);
			}
			if (GameState.levels[3] > 0)
				porscheSprites[(GameState.levels[3]-1)].drawScaled(canvas, 1440.0F + carOffset, 250.0F, 0.8F, null);
			else {
				porscheSprites[0].drawScaled(canvas, 1440.0F + carOffset, 250.0F, 0.8F, null);
			}
			if (GameState.levels[4] > 0)
				lamborghiniSprites[(GameState.levels[4]-1)].drawScaled(canvas, 1920.0F + carOffset, 250.0F, 0.8F, null);
			else {
				lamborghiniSprites[0].drawScaled(canvas, 1920.0F + carOffset, 250.0F, 0.8F, null);
			}
			propertySprite.draw(canvas, 10.0F, 490.0F, null);
			// Bars come from statValue1..3, which updateScroll fills from the car nearest the
			// scroll position.
			statIcon1.drawScaled(canvas, 94.0F, 499.0F, statValue1 * 0.1F, null);
			statIcon2.drawScaled(canvas, 94.0F, 555.0F, statValue2 * 0.1F, null);
			statIcon3.drawScaled(canvas, 94.0F, 610.0F, statValue3 * 0.1F, null);
			// Sets canAfford for the shown car: not owned shows its price and the buy button,
			// owned shows 0 with an equipped or purchased badge and the equip button.
			switch (carIndex) {
			case 1:
				if (GameState.levels[0] < 1) {
					GameUtil.drawNumber(canvas, digitSprites, bodyPrices[0], 158.0F, 690.0F, 24);
					canAfford = false;
				} else {
					GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
					if (GameState.present == 1)
						equippedSprite.draw(canvas, 318.0F, 398.0F, null);
					else {
						purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
					}
					this.canAfford = true;
				}break;
			case 2:
				if (GameState.levels[1] < 1) {
					GameUtil.drawNumber(canvas, digitSprites, bodyPrices[1], 158.0F, 690.0F, 24);
					canAfford = false;
				} else {
					GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
					if (GameState.present == 2)
						equippedSprite.draw(canvas, 318.0F, 398.0F, null);
					else {
						purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
					}
					this.canAfford = true;
				}break;
			case 3:
				if (GameState.levels[2] < 1) {
					GameUtil.drawNumber(canvas, digitSprites, bodyPrices[2], 158.0F, 690.0F, 24);
					canAfford = false;
				} else {
					GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
					if (GameState.present == 3)
						equippedSprite.draw(canvas, 318.0F, 398.0F, null);
					else {
						purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
					}
					this.canAfford = true;
				}break;
			case 4:
				if (GameState.levels[3] < 1) {
					GameUtil.drawNumber(canvas, digitSprites, bodyPrices[3], 158.0F, 690.0F, 24);
					canAfford = false;
				} else {
					GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
					if (GameState.present == 4)
						equippedSprite.draw(canvas, 318.0F, 398.0F, null);
					else {
						purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
					}
					this.canAfford = true;
				}break;
			case 5:
				if (GameState.levels[4] < 1) {
					// Car 5 shows a fixed price image instead of a number because it is not sold
					// for coins.
					specialPriceSprite.draw(canvas, 158.0F, 690.0F, null);
					canAfford = false;
				} else {
					GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
					if (GameState.present == 5)
						equippedSprite.draw(canvas, 318.0F, 398.0F, null);
					else {
						purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
					}
					this.canAfford = true;
				}
				break;
			}
		} else if ((selectedTab != 3) && (selectedTab != 5)) {
			propertySprite.draw(canvas, 10.0F, 490.0F, null);
			if (selectedTab == 2) {
				wheelSprites[0].draw(canvas, partOffset, 200.0F, null);
				wheelSprites[1].draw(canvas, partOffset + 480.0F, 200.0F, null);
				wheelSprites[2].draw(canvas, partOffset + 960.0F, 200.0F, null);
				wheelSprites[3].draw(canvas, partOffset + 1440.0F, 200.0F, null);
				switch (wheelIndex) {
				case 1:
					// Same pattern as the car tab, keyed on ltStats and presentLt; wheels 3 and 4
					// show the price image because they go through messages.
					if (GameState.ltStats[0]<1) {
						GameUtil.drawNumber(canvas, digitSprites,wheelPrices[0], 158.0F, 690.0F, 24);
						canAfford = false;
					} else {
						GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
						canAfford = true;
						if (GameState.presentLt == 1)
							equippedSprite.draw(canvas, 318.0F, 398.0F, null);
						else {
							purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
						}
					}break;
				case 2:
					if (GameState.ltStats[1] < 1) {
						GameUtil.drawNumber(canvas, digitSprites,wheelPrices[1], 158.0F, 690.0F, 24);
						canAfford = false;
					} else {
						GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
						canAfford = true;
						if (GameState.presentLt == 2)
							equippedSprite.draw(canvas, 318.0F, 398.0F, null);
						else {
							purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
						}
					}break;
				case 3:
					if (GameState.ltStats[2] < 1) {
						specialPriceSprite.draw(canvas, 158.0F, 690.0F, null);
						canAfford = false;
					} else {
						GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
						canAfford = true;
						if (GameState.presentLt == 3)
							equippedSprite.draw(canvas, 318.0F, 398.0F, null);
						else {
							purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
						}
					}break;
				case 4:
					if (GameState.ltStats[3] < 1) {
						specialPriceSprite.draw(canvas, 158.0F, 690.0F, null);
						canAfford = false;
					} else {
						GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
						canAfford = true;
						if (GameState.presentLt == 4)
							equippedSprite.draw(canvas, 318.0F, 398.0F, null);
						else {
							purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
						}
					}
					break;
				case 5:
					if (GameState.ltStats[4]< 1) {
						specialPriceSprite.draw(canvas, 158.0F, 690.0F, null);
						canAfford = false;
					} else {
						GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
						canAfford = true;
						if (GameState.presentLt == 5)
							equippedSprite.draw(canvas, 318.0F, 398.0F, null);
						else {
							purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
						}
					}
					break;
				}
				// Previews the speed bar as if the shown wheel were fitted: base + wheelIndex +
				// allPoints, so wheel 3 on car 1 with allPoints 0 gives 3+3+0 = 6, drawn at 0.6
				// size.
				statIcon1.drawScaled(canvas, 94.0F, 499.0F, (statTable[GameState.present-1][0] + wheelIndex + GameState.allPoints) * 0.1F, null);
				statIcon2.drawScaled(canvas, 94.0F, 555.0F, statValue2 * 0.1F, null);
				statIcon3.drawScaled(canvas, 94.0F, 610.0F, statValue3 * 0.1F, null);
			} else if (selectedTab == 4) {
				spoilerSprites[0].draw(canvas, partOffset, 200.0F, null);
				spoilerSprites[1].draw(canvas, partOffset + 480.0F, 200.0F, null);
				spoilerSprites[2].draw(canvas, partOffset + 960.0F, 200.0F, null);
				spoilerSprites[3].draw(canvas, partOffset + 1440.0F, 200.0F, null);
				switch (spoilerIndex) {
				case 1:
					if (GameState.fhStats[0] < 1) {
						GameUtil.drawNumber(canvas,digitSprites,spoilerPrices[0], 158.0F, 690.0F, 24);
						canAfford = false;
					} else {
						GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
						canAfford = true;
						// presentFh is stored as spoilerIndex + 1, so spoiler 1 counts as equipped
						// when presentFh is 2.
						if (GameState.presentFh == 2)
							equippedSprite.draw(canvas, 318.0F, 398.0F, null);
						else {
							purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
						}
					}break;
				case 2:
					if (GameState.fhStats[1] < 1) {
						GameUtil.drawNumber(canvas, digitSprites,spoilerPrices[1], 158.0F, 690.0F, 24);
						canAfford = false;
					} else {
						GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
						canAfford = true;
						if (GameState.presentFh == 3)
							equippedSprite.draw(canvas, 318.0F, 398.0F, null);
						else {
							purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
						}
					}break;
				case 3:
					if (GameState.fhStats[2] < 1) {
						specialPriceSprite.draw(canvas, 158.0F, 690.0F, null);
						canAfford = false;
					} else {
						GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
						canAfford = true;
						if (GameState.presentFh == 4)
							equippedSprite.draw(canvas, 318.0F, 398.0F, null);
						else {
							purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
						}
					}break;
				case 4:
					if (GameState.fhStats[3] < 1) {
						specialPriceSprite.draw(canvas, 158.0F, 690.0F, null);
						canAfford = false;
					} else {
						GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
						canAfford = true;
						if (GameState.presentFh == 5)
							equippedSprite.draw(canvas, 318.0F, 398.0F, null);
						else {
							purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
						}
					}break;
				case 5:
					if (GameState.fhStats[4] < 1) {
						specialPriceSprite.draw(canvas, 158.0F, 690.0F, null);
						canAfford = false;
					} else {
						GameUtil.drawNumber(canvas, digitSprites, 0, 158.0F, 690.0F, 24);
						canAfford = true;
						if (GameState.presentFh == 6)
							equippedSprite.draw(canvas, 318.0F, 398.0F, null);
						else {
							purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
						}
					}
					break;
				}
				statIcon1.drawScaled(canvas, 94.0F, 499.0F, statValue1 * 0.1F, null);
				statIcon2.drawScaled(canvas, 94.0F, 555.0F, statValue2 * 0.1F, null);
				// Previews the third bar as base + spoilerIndex + 1 + allPoints, the same value a
				// purchase writes to tools[2].
				statIcon3.drawScaled(canvas, 94.0F, 610.0F, (statTable[GameState.present-1][2] +spoilerIndex+1+ GameState.allPoints) * 0.1F, null);
			}
		} else if (selectedTab == 5)
			drawGold(canvas);
		else {
			// Color swatches sit 480 apart from colorOffset; the preview car below uses
			// previewColorIndex, which lags the swatch until its scroll ends.
			bodySprites[0].draw(canvas, colorOffset, 200.0F, null);
			bodySprites[1].draw(canvas, colorOffset + 480.0F, 200.0F, null);
			bodySprites[2].draw(canvas, colorOffset + 960.0F, 200.0F, null);
			bodySprites[3].draw(canvas, colorOffset + 1440.0F, 200.0F, null);
			bodySprites[4].draw(canvas, colorOffset + 1920.0F, 200.0F, null);
			bodySprites[5].draw(canvas, colorOffset + 2400.0F, 200.0F, null);
			switch (GameState.present) {
			case 1:
				mazdaSprites[previewColorIndex].draw(canvas, 10.0F, 420.0F, null);
				break;
			case 2:
				bmwSprites[previewColorIndex].draw(canvas, 10.0F, 420.0F, null);
				break;
			case 3:
				audiSprites[previewColorIndex].draw(canvas, 10.0F, 420.0F, null);
				break;
			case 4:
				porscheSprites[previewColorIndex].draw(canvas, 10.0F, 420.0F, null);
				break;
			case 5:
				lamborghiniSprites[previewColorIndex].draw(canvas, 10.0F, 420.0F, null);
			}
			// The shown color counts as owned only when it equals the current car's levels entry;
			// that color shows the purchased badge and sets canAfford so the button equips it.
			switch (colorIndex){
			case 0:
				if(GameState.levels[(GameState.present-1)]!=0){
					GameUtil.drawNumber(canvas, digitSprites,colorPrices[0], 158.0F, 690.0F, 24);
					canAfford = false;
				}else{
					canAfford = true;
					purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
				}break;
			case 1:
				if(GameState.levels[(GameState.present-1)]!=1){
					GameUtil.drawNumber(canvas, digitSprites,colorPrices[0], 158.0F, 690.0F, 24);
					canAfford = false;
					System.out.println("1 false");
				}else{canAfford = true;
					purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
					System.out.println("1 true");}				
				break;
			case 2:
				if(GameState.levels[(GameState.present-1)]!=2){
					GameUtil.drawNumber(canvas, digitSprites,colorPrices[1], 158.0F, 690.0F, 24);
					canAfford = false;
					System.out.println(" 2 false");
				}else{canAfford = true;
					purchasedSprite.draw(canvas, 318.0F, 398.0F, null);
					System.out.println("2 true");}
				
				break;
				
			case 3:
				if(GameState.levels[(GameState.present-1)]!=3){
					GameUtil.drawNumber(canvas, digitSprites,colorPrices[2], 158.0F, 690.0F, 24);
					canAfford = false;
					System.out.println("3 false");
				}else{
					System.out.println("3 true");
					canAfford = true;
					purchasedSprite.draw(canvas, 318.0F, 398.0F, null);}
				break;
				
			  
			case 4:
				if(GameState.levels[(GameState.present-1)]!=4){
					GameUtil.drawNumber(canvas, digitSprites,colorPrices[3], 158.0F, 690.0F, 24);
					canAfford = false;
				}else{canAfford = true;
					purchasedSprite.draw(canvas, 318.0F, 398.0F, null);}
				break;
				
			case 5:
				if(GameState.levels[(GameState.present-1)]!=5){
					GameUtil.drawNumber(canvas, digitSprites,colorPrices[4], 158.0F, 690.0F, 24);
					canAfford = false;
				}else{canAfford = true;
					purchasedSprite.draw(canvas, 318.0F, 398.0F, null);}
				break;
				
			case 6:
				if(GameState.levels[(GameState.present-1)]!=6){
					GameUtil.drawNumber(canvas, digitSprites,colorPrices[5], 158.0F, 690.0F, 24);
					canAfford = false;
				}else{canAfford = true;
					purchasedSprite.draw(canvas, 318.0F, 398.0F, null);}
				break;
				}
		}
		// The same arrow sprite is drawn on both sides; the right one gets an extra 180 argument
		// in the Sprite.draw call.
		arrowSprite.draw(canvas, 10.0F, 290.0F, null);
		arrowSprite.draw(canvas, 423.0F, 290.0F, 180.0F, null);
		if (showNotEnough)
			notEnoughSprite.draw(canvas, 39.0F, 344.0F, null);
	}
	/**
	 * Five sprites per car, with slot c - 1 holding color c, matching the levels - 1 lookup in
	 * draw.
	 */
	public void loadCarImages() {
		mazdaSprites[0] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"maz_p1.png"));
		mazdaSprites[1] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"maz_p2.png"));
		mazdaSprites[2] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"maz_p3.png"));
		mazdaSprites[3] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"maz_p4.png"));
		mazdaSprites[4] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"maz_p5.png"));
		bmwSprites[0] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"bmw_p1.png"));
		bmwSprites[1] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"bmw_p2.png"));
		bmwSprites[2] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"bmw_p3.png"));
		bmwSprites[3] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"bmw_p4.png"));
		bmwSprites[4] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"bmw_p5.png"));
		audiSprites[0] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"audi_p1.png"));
		audiSprites[1] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"audi_p2.png"));
		audiSprites[2] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"audi_p3.png"));
		audiSprites[3] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"audi_p4.png"));
		audiSprites[4] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"audi_p5.png"));
		porscheSprites[0] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"pors_p1.png"));
		porscheSprites[1] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"pors_p2.png"));
		porscheSprites[2] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"pors_p3.png"));
		porscheSprites[3] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"pors_p4.png"));
		porscheSprites[4] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"pors_p5.png"));
		lamborghiniSprites[0] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"lamb_p1.png"));
		lamborghiniSprites[1] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"lamb_p2.png"));
		lamborghiniSprites[2] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"lamb_p3.png"));
		lamborghiniSprites[3] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"lamb_p4.png"));
		lamborghiniSprites[4] = new Sprite(
				GameUtil.loadBitmap(this.imageDir+"lamb_p5.png"));
	}

	/**
	 * Pack i is drawn at goldOffset + 480*i, so with goldOffset 120 pack 0 sits at x 120 and the
	 * others lie off screen to the right.
	 */
	public void drawGold(Canvas g) {
		for (int i = 0; i < 10; i++)
			goldSprites[i].draw(g, goldOffset + i * 480, 200.0F, null);
	}

	/**
	 * 初始化
	 */
	public void resetState() {
		// Returns to the car tab with the equipped car centred and every other tab at its first
		// item, and rebuilds tools from the present car.
		this.pageIndex = 0;
		selectedTab = 1;
		scrollDistance = 0;
		this.cursorX = -19f;
		this.carOffset = 60 - 480 * (GameState.present - 1);
		partOffset = 120.0f;
		colorOffset = 120.0f;
		goldOffset = 120.0f;
		scrollingLeft = false;
		scrollingRight = false;
		// Same formulas as updateCarStats; for car 1 with presentLt 1, presentFh 1 and allPoints 0
		// this gives tools = {4, 3, 2}.
		GameState.tools[0] = (statTable[GameState.present - 1][0]
				+ GameState.presentLt + GameState.allPoints);
		GameState.tools[1] = (statTable[GameState.present - 1][1] + GameState.allPoints);
		GameState.tools[2] = (statTable[GameState.present - 1][2]
				+ GameState.allPoints + GameState.presentFh);
		// These add allPoints to tools, which already include it; updateScroll replaces them on
		// the first frame.
		statValue1 = GameState.tools[0]+GameState.allPoints;
		statValue2 = (GameState.tools[1] + GameState.allPoints);
		statValue3 = (GameState.tools[2] + GameState.allPoints);
		// Uses the current car's levels entry, so that entry must be a valid sprite slot 0..4.
		previewColorIndex = GameState.levels[(GameState.present-1)];
		this.carIndex = (GameState.present);
		this.wheelIndex = (1);
		this.spoilerIndex = (1);
		this.colorIndex = (1);
		this.canAfford = true;
		this.showNotEnough = false;
		this.goldIndex = (0);
	}

	/**
	 * 刷新
	 */
	public void update() {
		// The order is stats, then cursor, then scroll, so tools are fresh before the scroll step
		// recomputes the bar values.
		updateCarStats();
		updateCursor();
		updateScroll();
	}
	/**
	 * 刷新当前的选择栏
	 */
	public void updateCursor() {
		// Frame x per tab; other values of selectedTab leave cursorX unchanged.
		switch (selectedTab) {
		case 1:
			cursorX = -19.0f;
			break;
		case 2:
			cursorX = 102.0f;
			break;
		case 3:
			cursorX = 227.0f;
			break;
		case 4:
			cursorX = 350.0f;
			break;
		case 5:
			cursorX = 357.0f;
			break;
		}
	}
	/**
	 * 刷新当前的滚动状态
	 */
	public void updateScroll() {
		// Only one direction runs at a time: the left branch wins if both flags are set, and only
		// the offset of the current tab moves.
		if (scrollingLeft) {
			switch (selectedTab) {
			case 1:
				carOffset += 20.0f;
				break;
			case 2:
			case 4:
				partOffset += 20f;
				break;

			case 3:
				colorOffset += 20f;
				break;

			case 5:
				goldOffset += 20f;
				break;
			}
			// The scroll ends on exact equality with 480, so the step must divide 480 evenly or
			// the scroll never stops.
			scrollDistance += 20;
			if (scrollDistance == 480) {
				scrollDistance = 0;
				scrollingLeft = false;
				// The preview car changes color only when the swatch scroll ends, one step per
				// finished scroll.
				if (selectedTab == 3) {
					previewColorIndex--;
				}
			}
		} else if (scrollingRight) {
			switch (selectedTab) {
			case 1:
				carOffset -= 20f;
				break;
			case 2:
			case 4:
				partOffset -= 20f;
				break;

			case 3:
				colorOffset -= 20f;
				break;

			case 5:
				goldOffset -= 20f;
				break;
			}
			scrollDistance += 20;
			if (scrollDistance == 480) {
				scrollDistance = 0;
				scrollingRight = false;
				if (selectedTab == 3) {
					previewColorIndex++;
				}
			}
		}
		// The cast truncates toward zero: at -900, (-900 - 60)/480 = -2, which selects car 3. At
		// -400, -460/480 truncates to 0 and shows car 1, so the bars change at the end of a right
		// scroll but at the start of a left scroll.
		switch ((int) ((carOffset - 60f) / 480f)) {
		case 0:
			statValue1 = (this.statTable[0][0] + GameState.presentLt + GameState.allPoints);
			statValue2 = (this.statTable[0][1] + GameState.allPoints);
			statValue3 = (this.statTable[0][2] + GameState.presentFh + GameState.allPoints);
			break;
		case -1:
			statValue1 = (this.statTable[1][0] + GameState.presentLt + GameState.allPoints);
			statValue2 = (this.statTable[1][1] + GameState.allPoints);
			statValue3 = (this.statTable[1][2] + GameState.presentFh + GameState.allPoints);
			break;
		case -2:
			statValue1 = (this.statTable[2][0] + GameState.presentLt + GameState.allPoints);
			statValue2 = (this.statTable[2][1] + GameState.allPoints);
			statValue3 = (this.statTable[2][2] + GameState.presentFh + GameState.allPoints);
			break;
		case -3:
			statValue1 = (this.statTable[3][0] + GameState.presentLt + GameState.allPoints);
			statValue2 = (this.statTable[3][1] + GameState.allPoints);
			statValue3 = (this.statTable[3][2] + GameState.presentFh + GameState.allPoints);
			break;
		case -4:
			statValue1 = (this.statTable[4][0] + GameState.presentLt + GameState.allPoints);
			statValue2 = (this.statTable[4][1] + GameState.allPoints);
			statValue3 = (this.statTable[4][2] + GameState.presentFh + GameState.allPoints);
			break;
		}
	}
	/**
	 * 解锁第五辆车
	 */
	public void unlockFifthCar() {
		// Marks car 5 as owned in color 1 and equips it without touching money.
		GameState.levels[4] = 1;
		GameState.present = 5;
		GameState.presentColor = 1;
		canAfford = true;
	}

	/**
	 * 内存回收
	 */
	protected void recycle() {
		// Each sprite that loadImages and loadCarImages create is released here; digitSprites is
		// static and is not released.
		backgroundSprite.recycle();
		arrowSprite.recycle();
		propertySprite.recycle();
		statIcon1.recycle();
		statIcon2.recycle();
		statIcon3.recycle();
		frameSprite.recycle();

		equipSprite.recycle();
		buySprite.recycle();
		slashSprite.recycle();
		equippedSprite.recycle();
		notEnoughSprite.recycle();
		specialPriceSprite.recycle();
		coinSprite.recycle();
		purchasedSprite.recycle();

		// The loops run over the full arrays, so every slot must have been loaded first.
		for (int i = 0; i < wheelSprites.length; i++) {
			wheelSprites[i].recycle();
		}
		for (int i = 0; i < bodySprites.length; i++) {
			bodySprites[i].recycle();
		}
		for (int i = 0; i < spoilerSprites.length; i++) {
			spoilerSprites[i].recycle();
		}
		for (int i = 0; i < mazdaSprites.length; i++) {
			mazdaSprites[i].recycle();
		}
		for (int i = 0; i < bmwSprites.length; i++) {
			bmwSprites[i].recycle();
		}
		for (int i = 0; i < audiSprites.length; i++) {
			audiSprites[i].recycle();
		}
		for (int i = 0; i < porscheSprites.length; i++) {
			porscheSprites[i].recycle();
		}
		for (int i = 0; i < lamborghiniSprites.length; i++) {
			lamborghiniSprites[i].recycle();
		}
		coinSprite.recycle();
		for (int i = 0; i < goldSprites.length; i++) {
			goldSprites[i].recycle();
		}

	}
	private void updateCarStats()
	{
		// Recomputed every frame, so presentLt, presentFh and allPoints are the persistent inputs.
		// For car 2 ({3,4,1}) with presentLt 2, presentFh 3 and allPoints 1, tools = {6, 5, 5}.
		GameState.tools[0] = (this.statTable[GameState.present - 1][0] + GameState.presentLt + GameState.allPoints);
		GameState.tools[1] = (this.statTable[GameState.present - 1][1] + GameState.allPoints);
		GameState.tools[2] = (this.statTable[GameState.present - 1][2] + GameState.presentFh + GameState.allPoints);
	}
	/**
	 * Field initialisers run before the constructor body, so the prefix is already set when
	 * loadImages is called.
	 */
	private String imageDir="imgs/shop/";//图片的存放路径
}
