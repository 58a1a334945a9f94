/*
 * Creates unstarted threads whose names carry a caller-given prefix and a running number.
 */
package ads.client;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
	public final AtomicInteger counter;

	public final String prefix;

	public NamedThreadFactory(String prefix)
	{
		this.prefix = prefix;
		this.counter = new AtomicInteger(1);
	}

	@Override
	public final Thread newThread(Runnable runnable)
	{
		// getAndIncrement starts at 1 and is atomic, so concurrent calls never share a number:
		// with prefix "Banner" the names are "AdWorker(Banner) #1", then "#2".
		int threadNum = this.counter.getAndIncrement();

		StringBuilder nameBuilder = new StringBuilder();
		nameBuilder.append("AdWorker(");
		nameBuilder.append(this.prefix);
		nameBuilder.append(") #");
		nameBuilder.append(threadNum);

		return new Thread(runnable, nameBuilder.toString());
	}
}
