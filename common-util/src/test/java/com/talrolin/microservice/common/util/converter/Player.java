/*
 * Hand-written Avro specific record with two fields, whose schema is loaded once, by class name,
 * into SCHEMA$.
 */
package com.talrolin.microservice.common.util.converter;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * An Avro record class for Player.avsc, whose wallet type is defined in Wallet.avsc.
 */
public class Player extends SpecificRecordBase {
    public static final Schema SCHEMA$ = new SchemaLoader().getSchema(Player.class.getName());

    private CharSequence name;
    private GenericRecord wallet;

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    @Override
    public Object get(int field) {
        // Any index other than 0 returns the wallet, and put likewise treats every non-zero index
        // as the wallet.
        return field == 0 ? name : wallet;
    }

    @Override
    public void put(int field, Object value) {
        if (field == 0) {
            name = (CharSequence) value;
        } else {
            wallet = (GenericRecord) value;
        }
    }
}
