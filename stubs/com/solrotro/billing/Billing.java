package com.solrotro.billing;

// Stand-in for the app-store billing service: a purchase comes back unpaid unless a test sets it paid.
public class Billing {
	static boolean paid;

	public static void setPaid(boolean p) {
		paid = p;
	}

	public static boolean buy(int pack) {
		return paid;
	}
}
