package unnamed;

/* loaded from: classes.dex */
public interface DataSource {
    DataStream loadData();

    Object fetchPage(LoadCallback loadCallback);
}
