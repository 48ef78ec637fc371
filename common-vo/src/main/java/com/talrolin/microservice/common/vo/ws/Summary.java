/*
 * Totals for a run of spins: a spin count that starts at zero and a total win as a BigDecimal that
 * stays null until set.
 */
package com.talrolin.microservice.common.vo.ws;

import java.math.BigDecimal;

public class Summary {
	private long totalSpins;
	private BigDecimal totalWin;

	public long getTotalSpins() {
		return totalSpins;
	}

	public void setTotalSpins(long totalSpins) {
		this.totalSpins = totalSpins;
	}

	public BigDecimal getTotalWin() {
		return totalWin;
	}

	public void setTotalWin(BigDecimal totalWin) {
		this.totalWin = totalWin;
	}

}
