/*
 * Pairs each plank choice with its log item id and its plank item id; the config picks one
 * constant and callers read both ids through the getters.
 */
package gg.normetro.construction;

public enum PlankType
{
	NORMAL(1511, 960),
	OAK(1521, 8778),
	TEAK(6333, 8780),
	MAHOGANY(6332, 8782);

	private final int logId;
	private final int plankId;

	PlankType(int logId, int plankId)
	{
		this.logId = logId;
		this.plankId = plankId;
	}

	public int getLogId()
	{
		return logId;
	}

	public int getPlankId()
	{
		return plankId;
	}
}
