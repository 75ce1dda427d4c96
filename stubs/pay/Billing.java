package pay;

/**
 * Stand-in for the real-money billing service, which is not available here. Every purchase
 * answers unpaid; only a test's own call to setPaid makes it answer paid.
 */
public class Billing {
	private static boolean paid;

	public static void setPaid(boolean answer) {
		paid = answer;
	}

	/** Asks for the purchase posted as message what; true only when it was paid. */
	public static boolean pay(int what) {
		return paid;
	}
}
