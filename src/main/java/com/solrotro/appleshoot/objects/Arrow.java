/*
 * Arrow sprite with a ballistic flight path and aiming. init sets the rest point and resets launch
 * speed from vx_init/vy_init. The drag methods turn a drag offset into a launch velocity and clamp
 * its angle. updatePosition then gives position and angle at any time since launch. updateHead and
 * updateTail read x, y and rotation, so call them after those change. draw renders the texture
 * rotated about its centre, with an optional particle effect at the head.
 */
package com.solrotro.appleshoot.objects;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.solrotro.appleshoot.graphics.Vector2;

public class Arrow extends MObject {

	public float vx_init = 30;
	public float vy_init = 0;
	/**
	 * Rest point set by init and restored by reset; the circular drag rotates it about a centre.
	 */
	public float initX = 0;
	public float initY = 0;
	/**
	 * Launch point read by updatePosition; drags and setStartPosition can move it away from
	 * initX/initY.
	 */
	public float startX;
	public float startY;
	public float x = 0;
	public float y = 0;
	public float rotation = 0;
	public float headX = 0;
	public float headY = 0;
	public float tailX = 0;
	public float tailY = 0;
	public float lastHeadX;
	public float lastHeadY;
	public float gravity = 10; // 重力加速度
	public float vx = 0;
	public float vy = 0;
	public float vx_start; // 初速度
	public float vy_start; // 初速度
	public float timeSpeed = 1;
	public float tailLenthscale = 0.38f;// 尖头部分在整个箭头中的比例
	Vector2 startV;

	// 特效区
	public boolean tailNeeded = true; // 是否要计算箭头尖部位置
	public boolean drawFire = false;
	public static final float DRAG_TO_V = 0.4f;
	public ParticleEffect effect;
	// 枚举
	public enum ArrowType {
		IndiaArrow, VikingArrow, SpartaArrow, Branch, Lance,Flame
	}

	// 实例
	public TextureRegion texture;
	public boolean flip;

	public Arrow(TextureRegion t, boolean f) {
		texture = t;
		this.width = t.getRegionWidth();
		this.height = t.getRegionHeight();
		flip = f;
		// A flipped arrow flies left: negating the horizontal speed makes its resting angle 180
		// degrees instead of 0.
		if (flip)
			vx_init = -vx_init;
	}

	public void init(float sx, float sy) {// 调整箭到初始位置
		initX = sx;
		initY = sy;
		startX = sx;
		startY = sy;
		x = startX;
		y = startY;
		headX = startX;
		headY = startY;
		lastHeadX = startX;
		lastHeadY = startY;
		vx_start = vx_init;
		vy_start = vy_init;
		// atan2 in degrees: vx 30, vy 0 gives 0; flipped, vx -30 gives 180.
		rotation = MathUtils.atan2(vy_start, vx_start) / MathUtils.PI * 180f; // 计算角度
		updateHead();
		if (tailNeeded)
			updateTail();
	}

	public void reset() {
		startX = initX;
		startY = initY;
		x = startX;
		y = startY;
		headX = startX;
		headY = startY;
		lastHeadX = startX;
		lastHeadY = startY;
		vx_start = vx_init;
		vy_start = vy_init;
		rotation = MathUtils.atan2(vy_start, vx_start) / MathUtils.PI * 180f; // 计算角度
		updateHead();
		if (tailNeeded)
			updateTail();
	}

	@Override
	public void update(float delta) {
	}

	/**
	 * flyTime is the total time since launch, so the result never depends on earlier calls.
	 */
	public void updatePosition(float flyTime) {

		x = startX + vx_start * flyTime;// 计算位置
		// Closed form y = y0 + vy0*t - g*t*t/2, with t the time since launch; e.g. vy0=20, g=10,
		// t=2 gives y0+20.
		y = startY + (vy_start - 0.5f * gravity * flyTime) * flyTime;// 计算位置
		vy = vy_start - gravity * flyTime; // 计算速度
		// Horizontal speed stays vx_start, so the angle follows only the falling vertical speed.
		rotation = MathUtils.atan2(vy, vx_start) / MathUtils.PI * 180f; // 计算角度
	}

	public void setFireArrow(boolean flag) {
		drawFire = flag;
		// effect must be assigned before turning this on, since updateHead then moves the effect.
		if (drawFire)
			updateHead();
		else
			updateHead();
	}

	public void updateHead() {// 箭尖端位置（火焰位置）
		lastHeadX = headX;
		lastHeadY = headY;
		// Head is half the width ahead of the centre: width 100 at 90 degrees gives y + 50.
		headX = x + width / 2 * MathUtils.cosDeg(rotation);
		headY = y + width / 2 * MathUtils.sinDeg(rotation);

		if (drawFire)
			effect.setPosition(headX, headY);
	}

	public void updateTail() {// 箭尾端位置，按箭宽度的比例计算
		// Width 100 puts the tail 38 units behind the centre along the arrow.
		tailX = x - width * tailLenthscale * MathUtils.cosDeg(rotation);
		tailY = y - width * tailLenthscale * MathUtils.sinDeg(rotation);
	}

	/**
	 * 圆形轨迹，拖动时在原始基础上的偏移量及中心点，根据位置更新箭位置和角度
	 * 
	 * @param deltaX
	 * @param deltaY
	 * @param center
	 * @param shift
	 */
	public void updateDragShift(float deltaX, float deltaY,Vector2 center,float shift) {
		// DRAG_TO_V turns drag into speed: a drag of 50 adds 20.
		vx_start = vx_init + deltaX * DRAG_TO_V;
		vy_start = vy_init + deltaY * DRAG_TO_V;

		rotation = MathUtils.atan2(vy_start, vx_start) * MathUtils.radDeg;
		
		// Flipped angles from 0 to 90 snap to straight up; zero or negative ones get 360 added,
		// keeping the result between 90 and 360.
		if (flip) {
			if (rotation>0) {
				if(rotation<90){
					rotation = 90;
					vx_start=0;
				}
			}
			else {				
				rotation=rotation+360;
			}
			// Adding 180 measures the turn from the flipped rest angle: rotation 180 gives 360,
			// leaving the rest point in place.
			startV = Point_Rotation(initX + shift, initY, center, rotation+180);
		} else {
			if (rotation > 90) {
				rotation = 90;
				vx_start = 0;
			}
			startV = Point_Rotation(initX + shift, initY, center, rotation);
		}

		startX = startV.X;
		startY = startV.Y;

		x = startX;
		y = startY;

		// The head is not refreshed here.
		updateTail();
	}

	// 绕一点（center）旋转一个角度（w）
	private Vector2 Point_Rotation(float m, float n, Vector2 center, float w) {
		// Counter-clockwise turn by w degrees about center: (center.X + 10, center.Y) at w = 90
		// lands on (center.X, center.Y + 10).
		float x1, y1;
		m -= center.X;
		n -= center.Y;
		x1 = center.X
				+ m * MathUtils.cosDeg(w) - n * MathUtils.sinDeg(w);
		y1 = center.Y
				+ m * MathUtils.sinDeg(w) + n * MathUtils.cosDeg(w);
		return new Vector2(x1, y1);

	}

	/**
	 * 直线轨迹，拖动时在原始基础上的偏移量，根据位置更新箭位置和角度
	 * 
	 * @param deltaX
	 * @param deltaY
	 */
	public void updateDragShift(float deltaX, float deltaY) {
		vx_start = vx_init + deltaX * DRAG_TO_V; // 根据拖动位置计算初速度
		// A downward drag keeps vy_start at its previous value.
		if (deltaY >= 0) {
			vy_start = vy_init + deltaY * DRAG_TO_V;
		}

		rotation = MathUtils.atan2(vy_start, vx_start) * MathUtils.radDeg;
		if (flip) {
			// Any flipped angle under 135, even below the horizontal, becomes 135: vx -20, vy 40
			// becomes -30, 30.
			if (rotation < 135) {
				rotation = 135;
				vy_start=(-vx_start+vy_start)/2;
				vx_start=-vy_start;
			}
		} else {
			// Angles above 45 become 45 by averaging: vx 20, vy 40 becomes 30 and 30.
			if (rotation > 45) {
				rotation = 45;
				vx_start = (vx_start+vy_start) / 2;
				vy_start = vx_start;
			}
		}
	}

	public void setStartPosition(Vector2 vec) {
		startX = vec.X;
		startY = vec.Y;
		x = startX;
		y = startY;
	}

	@Override
	public void draw(float delta, SpriteBatch spritebatch) {
		if (drawFire) {
			effect.draw(spritebatch, delta);
		}
		// x, y is the centre, so drawing starts half a size back and rotates about the middle.
		spritebatch.draw(texture, x - width / 2, y - height / 2, width / 2,
				height / 2, width, height, 1, 1, rotation);
	}

	public void draw(float delta, SpriteBatch spritebatch, TextureRegion r,
			float scaleD) {
		spritebatch.draw(r, x - width / 2, y - height / 2, width / 2,
				height / 2, width, height, scaleD, scaleD, rotation);
	}
}
