/* Stand-in for the zombies game's item table, which JDServer hands back on a purchase. */
package com.cafgame.residentzombies;

public class a_2 {
	public static int[] a = { 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 1100 };
}
