package examples.security.jaas;

/**
 * The stateless session bean behind {@link Trader}. It keeps no state between calls, so every
 * instance answers a trade the same way: with the trade that was asked.
 */
public class TraderBean {

  /**
   * Buys the given number of shares of a stock.
   */
  public TradeResult buy(String stockSymbol, int shares) {
    return new TradeResult(stockSymbol, shares);
  }

  /**
   * Sells the given number of shares of a stock.
   */
  public TradeResult sell(String stockSymbol, int shares) {
    return new TradeResult(stockSymbol, shares);
  }
}
