/*
 * Loads puzzle levels into one shared in-memory list held by a lazily created singleton.
 * loadLevels copies the bundled database out of assets (recorded by a shared-preferences flag),
 * reads every row of the table that GamePrefs names, decrypts non-empty answers and marks a level
 * passed when saved progress is above its id. It then gives every level a note built from its own
 * answer followed by answers picked at random from the whole list.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.data.DataConstants;
import app.data.DatabaseHelper;
import progress.ChannelProvider;
import com.aig.debuglog.DebugLog;
import com.aig.iotoolkit.sp.SpUtils;
import com.aig.toolkit.security.CryptoUtils;
import com.aig.toolkit.utils.file.FileUtils;
import com.torveren.twister.config.GamePrefs;
import com.torveren.twister.config.LevelData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 关卡数据管理
 */
public class LevelRepository implements DataConstants {

    /**
     * log标记
     */
    private final static String TAG = "DBManager";
    /**
     * sp key
     */
    private final static String COPIED_KEY = "SP_KEY_DATABASE_TWISTER_COPIED_3";
    /**
     * 题库名称
     */
    private final static String DB_NAME = "twister_encrypted.db";

    /**
     * model数据集合
     */
    private List<LevelData> levels = new ArrayList<>();

    /**
     * 单实例
     */
    private volatile static LevelRepository instance;

    /**
     * 获取单实例
     * @return 单实例
     */
    public static LevelRepository getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (LevelRepository.class) {
                if (instance == null) {
                    instance = new LevelRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取model数据集合
     * @return model数据集合
     */
    public List<LevelData> getLevels() {
        // Returns the field itself, so callers see the rows that loadLevels appends.
        return levels;
    }

    /**
     * 载入关卡数据
     */
    public void loadLevels(Context context) {
        // The copy runs before the helper opens DB_NAME, so the query reads the copied file.
        copyDatabaseFromAssets(context);
        DatabaseHelper database = new DatabaseHelper(context, DB_NAME,
                null, 1);
        SQLiteDatabase db = database.getReadableDatabase();
        String riddleTable = GamePrefs.getRiddleDataTable(context);
        String queryStr = "select * from " +riddleTable ;
        Cursor c = db.rawQuery(queryStr, null);
        try {
            while (c.moveToNext()) {
                int id = c.getInt(c.getColumnIndex("id"));
                String question = c.getString(c.getColumnIndex("question"));
                String answer = c.getString(c.getColumnIndex("answer"));
                String exp = c.getString(c.getColumnIndex("exp"));

                // Progress 5, for example, marks ids 0 to 4 as passed and id 5 as not passed.
                boolean passed = ChannelProvider.getInstance().getProgress(context) > id;
                if (!TextUtils.isEmpty(answer)) {
                    // Null or empty answers skip decryption and are stored as read.
                    answer = CryptoUtils.decrypt(answer);
                }
                LevelData item = new LevelData(id, question, answer, exp, passed ? 1 : 0);
                DebugLog.log(TAG, item.toString());
                levels.add(item);
            }
        } finally {
            // The finally block closes the cursor and helper even when a column lookup or
            // decryption throws.
            c.close();
            database.close();
        }
        fillRandomExplanations();
    }

    /**
     * 从assets目录下复制题库
     * @param context 应用上下文
     */
    private void copyDatabaseFromAssets(Context context) {
        // The flag is set only after a successful copy, so a failed copy is tried again on the
        // next load.
        if (!SpUtils.getBoolean(context, COPIED_KEY, false)) {
            File dbFile = context.getDatabasePath(DB_NAME);
            boolean result = FileUtils.copyAssetFile(context, DB_NAME, dbFile.getAbsolutePath());
            if (result) {
                SpUtils.putBoolean(context, COPIED_KEY, true);
            }
            DebugLog.log(TAG, "copy assets file:" + DB_NAME + " to " + dbFile + ",result:" + result);
        } else {
            DebugLog.log(TAG, "copy assets file:" + DB_NAME + " has finished");
        }
    }

    /**
     * 用本关答案和随机抽取的其它答案填充备注
     */
    private void fillRandomExplanations() {
        int size = levels.size();
        // The array's 18 slots are reused for every item, so each note joins 19 answers: the
        // item's own and 18 random ones, where repeats and the item itself can appear.
        int[] randomIndex = new int[18];
        for (LevelData item : levels) {
            StringBuilder noteBuilder = new StringBuilder();
            noteBuilder.append(item.answer);
            for (int i = 0; i < randomIndex.length; i++) {
                Random generator =new Random();
                // Inside the loop the list has at least one item, so nextInt gets a positive bound
                // and returns 0 to size-1.
                randomIndex[i] = generator.nextInt(size);
                noteBuilder.append(levels.get(randomIndex[i]).answer);
            }
            item.setNote(noteBuilder.toString());
        }
    }

}
