// Stand-in for libGDX's Matrix4 (nothing reads it: there is no renderer).
package com.badlogic.gdx.math;

public class Matrix4 {
}
