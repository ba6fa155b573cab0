/*
 * Bundles seven callbacks in one class: the constructor that is called sets kind, and owner, first
 * and second hold that constructor's arguments, which each callback casts back to their real
 * types. Kind 0 is a LiveData observer that shows a category's icon and title. Kind 1 answers d()
 * by passing a context and event to an uploader. Kinds 2 to 5 share a(db) and act on an SQLite
 * event store: kind 2 inserts an event with its context, chunked payload and metadata, kind 3 runs
 * a statement and a query and then deletes events with at least 16 attempts, kind 4 rebuilds
 * events from a cursor into a list, and kind 5 builds a report from dropped-event counts. Kind 6
 * answers i(task) by comparing two task results. Calling a callback on an instance built for a
 * different kind fails with ClassCastException when the fields are cast.
 */
package app.quiz.tasks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import b5.d_2;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;
import com.squareup.picasso.Picasso;

import e5.q_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.learning.CategoryItem;

import x4.r_2;

/**
 * One object serves whichever interface the caller uses; only the callback that matches the
 * constructor's kind can cast its fields successfully.
 */
public final class MultiTask implements Observer, f5.b_2.a_2, q_2.b_2, e7.a_2 {

    // Fields
    public final Object owner;
    /**
     * First argument of the chosen constructor; its type depends on kind, for example a view for
     * kind 0, an event for kind 2 and a SQL string for kind 3.
     */
    public final Object first;
    /**
     * Second argument of the chosen constructor, cast back in the callback for that kind.
     */
    public final Object second;

    /**
     * Fixed per constructor from 0 to 6; a(db) switches on it, while onChanged, d and i rely on it
     * only implicitly through their casts.
     */
    public final int kind;

    /**
     * Kind 0: observer that shows the icon and title of one category in the given views.
     */
    public MultiTask(PhrasesAndQuestionsActivity.PhraseAdapter holder,
                      AppCompatImageView icon,
                      AppCompatTextView text
    ) {
        this.kind = 0;
        this.owner = holder;
        this.first = icon;
        this.second = text;
    }

    /**
     * data must be an ArrayList of CategoryItem. The icon and the title both come from the entry
     * at holder.activity.lessonType, so an index outside the list throws
     * IndexOutOfBoundsException before either view changes.
     */
    @Override
    // Callback Implementation
    public void onChanged(Object data) {

        // The casts succeed only for a kind-0 instance; any other kind throws ClassCastException
        // here.
        PhrasesAndQuestionsActivity.PhraseAdapter holder = (PhrasesAndQuestionsActivity.PhraseAdapter)owner;
        AppCompatImageView icon = (AppCompatImageView)first;
        AppCompatTextView text = (AppCompatTextView)second;
        ArrayList<CategoryItem> data1 = (ArrayList<CategoryItem>)data;
        // Fails with NullPointerException on a null holder before Picasso or the text view is
        // touched.
        Objects.requireNonNull(holder);

        // Picasso loads asynchronously, so the title below can appear before the icon; the null
        // argument means no callback is told whether the load worked.
        Picasso.get().load(data1.get(holder.activity.lessonType).iconRes)
                .into(icon,null);
        text.setText(data1.get(holder.activity.lessonType).titleRes);
    }

    /**
     * Kind 1: same two context and event types as kind 2, but in the order context then event.
     */
    public MultiTask(c5.b_2 owner, r_2 transportContext, x4.n_2 event) {
        this.kind = 1;
        this.owner = owner;
        this.first = transportContext;
        this.second = event;
    }

    /**
     * Passes the context and event to uploader.d.V, then calls uploader.a.a with that context and
     * 1; the calls run in that order and the callback always returns null.
     */
    @Override
    public Object d() {
        c5.b_2 uploader = (c5.b_2)this.owner;
        r_2 transportContext = (r_2)this.first;
        x4.n_2 event = (x4.n_2) this.second;
        uploader.d.V(transportContext,event);
        uploader.a.a(transportContext, 1);
        return null;
    }

    /**
     * Kind 2: note the argument order is event first and context second, the reverse of the kind-1
     * constructor.
     */
    public MultiTask(q_2 owner, x4.n_2 first, r_2 second) {
        this.kind = 2;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * For kinds 2 to 4 the result is built in result and returned at the end; the default branch
     * returns its report directly from inside the switch.
     */
    @Override
    public Object a(Object db) {
        // Runs the database step selected by kind
        Object result;
        int kind = this.kind;
        q_2 db_pd = (q_2)this.owner;
        switch (kind)
        {
            case 2:
            {
                x4.n_2 event = (x4.n_2)first;
                r_2 transportContext = (r_2)second;
                SQLiteDatabase db__ = (SQLiteDatabase)db;
                u4.b_2 defaultEncoding = q_2.u;

                // The store is full when page_count * page_size reaches the configured limit
                long pageCount = db_pd.J().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Example: 1000 pages of 4096 bytes give 4,096,000 bytes, so a limit from
                // db_pd.s.e() of 4,096,000 or less already counts as full.
                boolean maxStorageSizeReached = pageCount * db_pd.J().compileStatement("PRAGMA page_size").simpleQueryForLong() >= db_pd.s.e();
                if (maxStorageSizeReached)
                {
                    // Calls l with 1, CACHE_FULL and the event's transport name, then returns -1L
                    // before any insert, so a full store gains no context, event, chunk or
                    // metadata row.
                    db_pd.l(1, b5.c_2.a_2.CACHE_FULL, event.h());
                    return -1L;
                }

                // A null id from N leads to inserting a new transport_contexts row below; a
                // non-null id is reused as is.
                Long contextId = db_pd.N(db__, transportContext);


                // Insert the transport context and get back its row id
                if (contextId == null) {
                    ContentValues cv = new ContentValues();
                    cv.put("backend_name", transportContext.b());
                    cv.put("priority", h5.a_2.a(transportContext.d()));
                    cv.put("next_request_ms", 0);
                    // extras is only put when present, so a context without extras leaves that
                    // column unset instead of storing an empty string.
                    if (transportContext.c() != null) {
                        cv.put("extras",
                                Base64.encodeToString(transportContext.c(), Base64.DEFAULT));
                    }
                    // SQLiteDatabase.insert returns the new row id, or -1 on error, and that value
                    // becomes the event's context_id.
                    contextId = db__.insert("transport_contexts", null, cv);
                }

                // Payloads larger than the configured size are stored in chunks in event_payloads

                int maxIndividualPayloadSize = db_pd.s.d();
                // A payload exactly equal to the limit stays inline; with a limit of 1000, 1000
                // bytes are inline and 1001 bytes go to event_payloads.
                boolean isInlinePayload = event.e().b.length <= maxIndividualPayloadSize;
                ContentValues values = new ContentValues();
                values.put("context_id", contextId);
                values.put("transport_name", event.h());
                values.put("timestamp_ms", event.f());
                values.put("uptime_ms", event.i());
                values.put("payload_encoding", event.e().a.a);
                values.put("code", event.d());
                values.put("num_attempts", 0);
                values.put("inline", isInlinePayload);
                values.put("payload",
                        isInlinePayload ? event.e().b : new byte[0]);
                long eventId = db__.insert("events", null, values);

                if (!isInlinePayload) {
                    byte[] argPayload = event.e().b;
                    // Example: 2500 bytes with a limit of 1000 give ceil(2.5) = 3 chunks.
                    int numberOfChunks = (int)Math.ceil((double) argPayload.length / (double) maxIndividualPayloadSize);
                    for (int i = 1; i <= numberOfChunks; i++) {
                        // Chunk i covers bytes (i-1)*limit up to min(i*limit, length), so the
                        // three chunks above are 0-1000, 1000-2000 and 2000-2500; sequence_num
                        // starts at 1 and is the order kind 4 reads them back in.
                        byte[] nextChunk = Arrays.copyOfRange(argPayload, (i - 1) * maxIndividualPayloadSize,
                                Math.min(i * maxIndividualPayloadSize, argPayload.length));
                        ContentValues row = new ContentValues();
                        row.put("event_id", eventId);
                        row.put("sequence_num", i);
                        row.put("bytes", nextChunk);
                        db__.insert("event_payloads", null, row);
                    }
                }
                // Copy the event's metadata into event_metadata
                for (Map.Entry<String, String> entry :
                        Collections.unmodifiableMap(event.c()).entrySet()) {
                    ContentValues row = new ContentValues();
                    row.put("event_id", eventId);
                    row.put("name", entry.getKey());
                    row.put("value", entry.getValue());
                    db__.insert("event_metadata", null, row);
                }
                // The new events row id, or -1 if that insert failed; chunk and metadata rows are
                // written with that same id either way.
                result = eventId;
                break;
            }
            // Kind 3: first and second are SQL strings, run in a fixed order.
            case 3:
            {
                // Removing events from the table - events which are more then max attempts
                String max_dummy = (String) first;
                String query = (String) second;
                SQLiteDatabase db__ = (SQLiteDatabase)db;
                u4.b_2 defaultEncoding = q_2.u;
                Objects.requireNonNull(db_pd);
                // Run the given statement, then record a drop for each row the query returns
                db__.compileStatement(max_dummy).execute();
                Cursor cursor = db__.rawQuery(query, null);
                try {
                    u4.b_2 defaultEncoding1 = q_2.u;
                    Objects.requireNonNull(db_pd);
                    // Each result row supplies column 0 as an int count and column 1 as a name for
                    // l, tagged MAX_RETRIES_REACHED.
                    while (cursor.moveToNext()) {
                        db_pd.l(cursor.getInt(0),
                                b5.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if l throws.
                    cursor.close();
                }
                // Runs after the query loop, so the rows read above are counted before the delete;
                // the 16-attempt threshold is fixed in this SQL.
                db__.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                result = null;
                break;
            }

            // Kind 4: here the argument to a is a Cursor over events rather than a database, and
            // the given list is filled in place.
            case 4:
            {
                List<e5.b_2> events = (List<e5.b_2>)first;
                r_2 contextArg = (r_2)second;
                Cursor cursor = (Cursor)db;
                u4.b_2 defaultEncoding = q_2.u;
                Objects.requireNonNull(db_pd);
                while (cursor.moveToNext()){
                    long eventId = cursor.getLong(0);
                    // Column layout expected: 0 row id, 1 transport name, 2 and 3 longs, 4
                    // encoding name, 5 inline blob, 6 nullable code, 7 inline flag where any
                    // nonzero value means inline.
                    boolean isPayloadInline = cursor.getInt(7) != 0;
                    x4.n_2.a_2 eventInternalBuilder = x4.n_2.a();
                    eventInternalBuilder.f(cursor.getString(1));
                    eventInternalBuilder.e(cursor.getLong(2));
                    eventInternalBuilder.g(cursor.getLong(3));
                    if (isPayloadInline) {
                        String encodingString = cursor.getString(4);
                        // A null encoding column falls back to q_2.u.
                        u4.b_2 encoding = encodingString == null ? q_2.u : new u4.b_2(encodingString);
                        byte[] payloadBytes = cursor.getBlob(5);
                        eventInternalBuilder.d(new x4.m_2(encoding, payloadBytes));
                    } else {
                        String encodingString = cursor.getString(4);
                        u4.b_2 encoding = encodingString == null ? q_2.u : new u4.b_2(encodingString);
                        // Orders by sequence_num so the chunks are joined in the order kind 2
                        // wrote them.
                        Cursor payloadsCursor = db_pd.J().query("event_payloads",
                                new String[]{"bytes" },
                                "event_id = ?",
                                new String[]{ String.valueOf(eventId)},
                                null,
                                null,
                                "sequence_num");
                        byte[] payloadBytes = null;
                        try {
                            List<byte[]> chunks = new ArrayList<>();
                            // Sizes are summed first so the payload is allocated once; chunks of
                            // 1000, 1000 and 500 bytes give a 2500-byte array.
                            int totalSize = 0;
                            while (payloadsCursor.moveToNext()) {

                                byte[] chunk = payloadsCursor.getBlob(0);
                                chunks.add(chunk);
                                totalSize += chunk.length;
                            }
                            // collecting over chunks in array
                            payloadBytes = new byte[totalSize];
                            int chunkIndex = 0;
                            for (int i = 0; i < chunks.size(); i++) {
                                byte[] chunk = chunks.get(i);
                                // Each chunk lands at the running offset, 0, 1000 and then 2000 in
                                // the example above; with no chunk rows the payload is an empty
                                // array, not null.
                                System.arraycopy(chunk, 0, payloadBytes, chunkIndex, chunk.length);
                                chunkIndex += chunk.length;
                            }
                        }finally {
                            // Closed in finally, so the chunk cursor is released even if a read
                            // throws.
                            payloadsCursor.close();
                        }
                        eventInternalBuilder.d(new x4.m_2(encoding, payloadBytes));
                    }
                    // The code is set on the builder only when column 6 holds a value; otherwise
                    // field b keeps what the builder already had.
                    if (!cursor.isNull(6)) {
                        Integer code = cursor.getInt(6);
                        ((x4.i_2.b_2) eventInternalBuilder).b = code;
                    }
                    x4.n_2 eventInternal = eventInternalBuilder.b();
                    // Each event is wrapped with its row id and the shared context and added to
                    // the caller's list; the method's own result is null.
                    events.add(new e5.b_2(eventId, contextArg, eventInternal));
                }
                result = null;
                break;
            }

            // Handles kind 5; any other kind that reaches a(db) also lands here and fails on the
            // Map cast.
            default:
            {

                Map<String, List<b5.c_2>> arg = (Map<String, List<b5.c_2>>)this.first;
                b5.a_2.a_3  reportBuilder = (b5.a_2.a_3)this.second;
                Cursor cursor = (Cursor)db;
                u4.b_2 defaultEncoding = q_2.u;
                Objects.requireNonNull(db_pd);

                // Group the dropped-event counts by name and map each stored code to a reason
                while (cursor.moveToNext()){
                    String backendName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // Stored codes map as 0 REASON_UNKNOWN, 1 MESSAGE_TOO_OLD, 2 CACHE_FULL, 3
                    // PAYLOAD_TOO_BIG, 4 MAX_RETRIES_REACHED, 5 INVALID_PAYLOD and 6 SERVER_ERROR;
                    // any other code is logged and stays REASON_UNKNOWN.
                    b5.c_2.a_2 reason = b5.c_2.a_2.REASON_UNKNOWN;
                     if ( reasonCode != 0 )
                     {
                         if (reasonCode != 1 )
                         {
                             if (reasonCode != 2) {
                                 if (reasonCode != 3) {
                                     if (reasonCode != 4){
                                         if (reasonCode != 5){
                                             if (reasonCode != 6){
                                                 x.a_2.a("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                                             }
                                             else {
                                                 reason = b5.c_2.a_2.SERVER_ERROR;
                                             }
                                         }
                                         else {
                                             reason = b5.c_2.a_2.INVALID_PAYLOD;
                                         }
                                     }
                                     else {
                                         reason = b5.c_2.a_2.MAX_RETRIES_REACHED;
                                     }
                                 }
                                 else {
                                     reason = b5.c_2.a_2.PAYLOAD_TOO_BIG;
                                 }
                             }
                             else
                             {
                                 reason = b5.c_2.a_2.CACHE_FULL;
                             }
                         }
                         else {
                             reason = b5.c_2.a_2.MESSAGE_TOO_OLD;
                         }
                     }
                     else {
                         reason = b5.c_2.a_2.REASON_UNKNOWN;
                     }
                     // Column 2 is the count that is stored with the reason.
                     long logEventDropped = cursor.getLong(2);
                     // The first row for a name creates its list, so later rows with the same name
                     // add to the same list in cursor order.
                     if ( !arg.containsKey(backendName) ){
                         arg.put(backendName, new ArrayList<>());
                     }
                     List<b5.c_2> logEventDroppedList = arg.get(backendName);
                     logEventDroppedList.add(new b5.c_2(logEventDropped, reason));
                }
                for (Map.Entry<String, List<b5.c_2>> entry : arg.entrySet()){
                    // Every name in arg, including entries the caller put there before this call,
                    // becomes one d_2 with an unmodifiable view of its list, added to
                    // reportBuilder.b.
                    d_2 connectionState = new d_2(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
                    ((b5.a_2.a_3)reportBuilder).b.add(connectionState);
                }
                long nowDate = db_pd.q.a();
                // Calls U with an e5.k_2 built from db_pd.q.a() and 0, and stores the result as
                // the report's field a.
                Object object = db_pd.U(new e5.k_2(nowDate, 0));
                reportBuilder.a = (b5.f_2)object;


                // Current database size in bytes together with the configured event limit
                int limitId = b5.b_2.b;
                int sizeId = b5.e_2.c;
                // Same page_count times page_size product as in kind 2, that is the current size
                // of the database file in bytes.
                long maxSizeBytes = db_pd.J().compileStatement("PRAGMA page_count").simpleQueryForLong() *
                        db_pd.J().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long maxEvents = ((e5.a_2) e5.e_2.a).b;

                b5.e_2 limits = new b5.e_2(maxSizeBytes, maxEvents);
                b5.b_2 config = new b5.b_2(limits);
                reportBuilder.c = config;

                // The report's last part comes from db_pd.t.get() at the moment the report is
                // built.
                reportBuilder.d = db_pd.t.get();


                // Builds the report from the four builder parts, wrapping b in an unmodifiable
                // list.
                return new b5.a_2(reportBuilder.a, Collections.unmodifiableList(reportBuilder.b), reportBuilder.c, reportBuilder.d);
            }

        }
        // eventId or -1L for kind 2, null for kinds 3 and 4.
        return result;
    }

    /**
     * Kind 3: first is the statement that is run, second is the query whose rows are reported.
     */
    public MultiTask(q_2 owner, String first, String second) {
        this.kind = 3;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 4: first is the list that receives the events, second is the context given to each of
     * them.
     */
    public MultiTask(q_2 owner, List<e5.b_2> first, r_2 second) {
        this.kind = 4;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 5: first is the map of names to counts filled by the default branch, second is the
     * report builder.
     */
    public MultiTask(q_2 owner, Map<String, List<b5.c_2>> first, b5.a_2.a_3 second) {
        this.kind = 5;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 6: first and second are the two tasks compared in i.
     */
    public MultiTask(y9.b_2 owner, e7.i_2 first, e7.i_2 second) {
        this.kind = 6;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Only a kind-6 instance can answer i; the comparison uses the two tasks given at
     * construction.
     */
    @Override
    public Object i(e7.i_2 task) {
        y9.b_2 arg = (y9.b_2) this.owner;
        e7.i_2 task3 = (e7.i_2) this.first;
        e7.i_2 task2 = (e7.i_2) this.second;
        Objects.requireNonNull(arg);
        // Returns a task of Boolean.FALSE through e7.l_2.e when task3.o() is false or task3.k() is
        // null, before task2 is looked at.
        if (!task3.o() || task3.k() == null) {
            return e7.l_2.e(Boolean.FALSE);
        }

        final z9.d_2 task1 = (z9.d_2) task3.k();
        // Nothing to do when the previous result matches the new one
        if (task2.o()){
            z9.d_2 sessionInfo = (z9.d_2)task2.k();
            boolean flag = false;
            // flag becomes true when task2's result is null or its c differs from task1.c; equal c
            // values end the call with FALSE.
            if ( sessionInfo == null || !task1.c.equals(sessionInfo.c) )
            {
                flag = true;
            }
            if ( !flag ){
                return e7.l_2.e(Boolean.FALSE);
            }
        }
        // Reached when task2.o() is false or the values differ; calls arg.e.c(task1), chains g
        // with arg.c and a new s8.a_2, and returns that task.
        e7.i_2 mTask5 = arg.e.c(task1).g( arg.c, new s8.a_2(arg) );
        return mTask5;
    }
}
