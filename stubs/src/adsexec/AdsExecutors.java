// Stand-in for Google Mobile Ads' executors.
package adsexec;

import java.util.concurrent.Executor;

public final class AdsExecutors {
    public static final Executor backgroundExecutor = m4.b_2.b;
    public static final Executor workerExecutor = m4.b_2.b;
}
