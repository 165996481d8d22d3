/*
 * Writes a Label back to the Room `label` table with one positional UPDATE statement. Room's
 * EntityDeletionOrUpdateAdapter builds the statement from the text createQuery returns, then calls
 * bind with each entity before running it. bind hands slots 1 to 118 to bindLabel and fills slot
 * 119, the WHERE key, itself. bindLabel flattens the nested model into flat columns in a fixed
 * order: two top-level strings, six LabelAttributes fields, fifty-four Relationships Link objects
 * each split into a self and related pair, and the entity's own Links pair. Placeholders are
 * matched only by position, so the order of the binds must follow the column order in the query
 * text exactly.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.workdrive.webservice.data.Link
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.Relationships
import com.zoho.workdrive.webservice.data.attributes.LabelAttributes
import com.zoho.workdrive.webservice.data.model.Label
import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

/**
 * Extends Room's adapter for update and delete statements. The database passed to the superclass
 * is where Room gets the statement described by createQuery, which bind then fills for each
 * entity. Callers reach this class through the superclass's handle methods, not through bind
 * directly.
 */
public class LabelUpdateAdapter(
    private val labelDao: LabelDao_Impl,
    database: WorkDriveDatabase_Impl,
) : EntityDeletionOrUpdateAdapter<Label>(database) {
  /**
   * One statement with 119 placeholders: 118 in the SET list, numbered 1 to 118 from left to
   * right, and one in the WHERE clause. The SET list also names `id`, so the key column is
   * rewritten with the value at slot 1. Because bind puts the same entity.id in slot 119, a row
   * whose id is "L7" is set to "L7" again and keeps its key. OR ABORT means a constraint failure
   * cancels only this statement and backs out its own changes, while earlier statements in an
   * enclosing transaction stay applied.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `label` SET `id` = ?,`type` = ?,`labelAttributeslabelId` = ?,`labelAttributesname` = ?,`labelAttributesteamId` = ?,`labelAttributesindex` = ?,`labelAttributescolor` = ?,`labelAttributestype` = ?,`privatespace_self` = ?,`privatespace_related` = ?,`teams_self` = ?,`teams_related` = ?,`devices_self` = ?,`devices_related` = ?,`records_self` = ?,`records_related` = ?,`enterprise_self` = ?,`enterprise_related` = ?,`libraries_self` = ?,`libraries_related` = ?,`favoritedfiles_self` = ?,`favoritedfiles_related` = ?,`groups_self` = ?,`groups_related` = ?,`recentfiles_self` = ?,`recentfiles_related` = ?,`license_self` = ?,`license_related` = ?,`recordsuggestions_self` = ?,`recordsuggestions_related` = ?,`organization_self` = ?,`organization_related` = ?,`collaborators_self` = ?,`collaborators_related` = ?,`unreadfiles_self` = ?,`unreadfiles_related` = ?,`notifications_self` = ?,`notifications_related` = ?,`contacts_self` = ?,`contacts_related` = ?,`apps_self` = ?,`apps_related` = ?,`folders_self` = ?,`folders_related` = ?,`workspaces_self` = ?,`workspaces_related` = ?,`users_self` = ?,`users_related` = ?,`events_self` = ?,`events_related` = ?,`currentuser_self` = ?,`currentuser_related` = ?,`settings_self` = ?,`settings_related` = ?,`deletedfiles_self` = ?,`deletedfiles_related` = ?,`incomingfiles_self` = ?,`incomingfiles_related` = ?,`files_self` = ?,`files_related` = ?,`links_self` = ?,`links_related` = ?,`trashedfiles_self` = ?,`trashedfiles_related` = ?,`incomingfolders_self` = ?,`incomingfolders_related` = ?,`copy_self` = ?,`copy_related` = ?,`outgoingfiles_self` = ?,`outgoingfiles_related` = ?,`unzip_self` = ?,`unzip_related` = ?,`accesschartdata_self` = ?,`accesschartdata_related` = ?,`resourceproperty_self` = ?,`resourceproperty_related` = ?,`shortcut_self` = ?,`shortcut_related` = ?,`importfile_self` = ?,`importfile_related` = ?,`previewzip_self` = ?,`previewzip_related` = ?,`tasks_self` = ?,`tasks_related` = ?,`custommetadata_self` = ?,`custommetadata_related` = ?,`comments_self` = ?,`comments_related` = ?,`previewinfo_self` = ?,`previewinfo_related` = ?,`publiclink_self` = ?,`publiclink_related` = ?,`parentfolders_self` = ?,`parentfolders_related` = ?,`versions_self` = ?,`versions_related` = ?,`supportshare_self` = ?,`supportshare_related` = ?,`timeline_self` = ?,`timeline_related` = ?,`accessdata_self` = ?,`accessdata_related` = ?,`breadcrumbs_self` = ?,`breadcrumbs_related` = ?,`entity_self` = ?,`entity_related` = ?,`statistics_self` = ?,`statistics_related` = ?,`appdata_self` = ?,`appdata_related` = ?,`permissions_self` = ?,`permissions_related` = ?,`saveastemplate_self` = ?,`saveastemplate_related` = ?,`submissions_self` = ?,`submissions_related` = ?,`self` = ?,`related` = ? WHERE `id` = ?"

  /**
   * Room calls this once per entity before it executes the statement. The superclass then reports
   * the number of rows changed. bindLabel fills slots 1 to 118 and this method fills 119, so the
   * WHERE key always equals the id written into the SET list.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: Label) {
    // Fills the 118 SET slots. The two steps could run in either order, because each bind names a
    // fixed index. What matters is that together they cover all 119 placeholders before Room
    // executes the statement.
    this@LabelUpdateAdapter.bindLabel(statement, entity)
    // WHERE `id` = ? binds the id again
    if (entity.id == null) {
      // A null id binds NULL here. In SQL, `id` = NULL is never true, so the update matches no
      // rows, changes nothing and reports a count of 0 rather than raising an error.
      statement.bindNull(119)
    } else {
      // This is the same value that bindLabel put at slot 1, so for the matched row, setting `id`
      // leaves the key unchanged.
      statement.bindString(119, entity.id!!)
    }
  }

  /**
   * Binds the 118 column slots (LabelDao_Impl's insertion adapter binds its INSERT through this
   * too). Every path below binds every index from 1 to 118, using an explicit NULL when a value is
   * missing. A prepared statement keeps its bindings between executions. Without the NULLs, a
   * value bound for an earlier entity could be written into this row.
   */
  fun bindLabel(statement: SupportSQLiteStatement, entity: Label) {
    // Slots 1 and 2 hold the top-level id and type, in that order. A null property is written as
    // SQL NULL, never replaced by a default value.
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, entity.id!!)
    }
    // Slot 2 is the entity's own type string, bound as text. It is a different column from the
    // attributes' type at slot 8, which is bound as an integer.
    if (entity.type == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.type!!)
    }

    // Reading labelAttributes once into a local val means the null check and the six reads below
    // all see the same object. It also lets Kotlin smart-cast it to non-null inside the if.
    val _tmpLabelAttributes: LabelAttributes? = entity.labelAttributes
    if (_tmpLabelAttributes != null) {
      // Slots 3 to 8 follow the SET order labelAttributeslabelId, name, teamId, index, color,
      // type. Each field is tested on its own. For example, a LabelAttributes with only a name
      // binds a string at 4 and NULL at 3, 5, 6, 7 and 8.
      if (_tmpLabelAttributes.labelId == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, _tmpLabelAttributes.labelId!!)
      }
      if (_tmpLabelAttributes.name == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, _tmpLabelAttributes.name!!)
      }
      if (_tmpLabelAttributes.teamId == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, _tmpLabelAttributes.teamId!!)
      }
      // index is bound with bindLong, which accepts only a Long, so the value is widened with
      // toLong() first. The column therefore receives an integer, not text.
      if (_tmpLabelAttributes.index == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpLabelAttributes.index!!.toLong())
      }
      if (_tmpLabelAttributes.color == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, _tmpLabelAttributes.color!!)
      }
      // The attributes' type goes through bindLong in the same way as index. It lands in slot 8,
      // labelAttributestype, the last of the six attribute columns.
      if (_tmpLabelAttributes.type == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpLabelAttributes.type!!.toLong())
      }
    } else {
      // With no attributes object, all six of its columns become NULL. The range 3..8 is inclusive
      // and holds exactly six indices, so slot 9 is left for the first relationship pair.
      for (_stmtIndex in 3..8) {
        statement.bindNull(_stmtIndex)
      }
    }

    // Same snapshot pattern as the attributes: relationships is read once, then 54 Link properties
    // are read from it. Each Link holds an optional Links with nullable self and related strings.
    val _tmpRelationships: Relationships? = entity.relationships
    if (_tmpRelationships != null) {
      // Relationship pairs follow the SET order. The k-th Link, counting from 0, puts self at 9 +
      // 2k and related at 10 + 2k. privatespace is k = 0, so it gets 9 and 10.
      val _tmpprivatespace: Link? = _tmpRelationships.privatespace
      if (_tmpprivatespace != null) {
        val _tmpLinks: Links? = _tmpprivatespace.links
        if (_tmpLinks != null) {
          // Inside a present Links, self and related are checked separately. A Links with only
          // related set stores NULL at 9 and the string at 10.
          if (_tmpLinks.self == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpLinks.self!!)
          }
          if (_tmpLinks.related == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmpLinks.related!!)
          }
        } else {
          // Two levels can be missing: the Link and its Links. Either way both slots get NULL, so
          // the row holds the same values for a missing Link as for a Link whose links are absent.
          statement.bindNull(9)
          statement.bindNull(10)
        }
      } else {
        statement.bindNull(9)
        statement.bindNull(10)
      }
      // teams is k = 1, so its slots are 9 + 2 = 11 and 10 + 2 = 12. Each later block moves up by
      // two in the same way. Skipping or reordering a block would shift every following value into
      // the wrong column.
      val _tmpteams: Link? = _tmpRelationships.teams
      if (_tmpteams != null) {
        val _tmpLinks_1: Links? = _tmpteams.links
        if (_tmpLinks_1 != null) {
          if (_tmpLinks_1.self == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmpLinks_1.self!!)
          }
          if (_tmpLinks_1.related == null) {
            statement.bindNull(12)
          } else {
            statement.bindString(12, _tmpLinks_1.related!!)
          }
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
        }
      } else {
        statement.bindNull(11)
        statement.bindNull(12)
      }
      val _tmpdevices: Link? = _tmpRelationships.devices
      if (_tmpdevices != null) {
        val _tmpLinks_2: Links? = _tmpdevices.links
        if (_tmpLinks_2 != null) {
          if (_tmpLinks_2.self == null) {
            statement.bindNull(13)
          } else {
            statement.bindString(13, _tmpLinks_2.self!!)
          }
          if (_tmpLinks_2.related == null) {
            statement.bindNull(14)
          } else {
            statement.bindString(14, _tmpLinks_2.related!!)
          }
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
        }
      } else {
        statement.bindNull(13)
        statement.bindNull(14)
      }
      val _tmprecords: Link? = _tmpRelationships.records
      if (_tmprecords != null) {
        val _tmpLinks_3: Links? = _tmprecords.links
        if (_tmpLinks_3 != null) {
          if (_tmpLinks_3.self == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpLinks_3.self!!)
          }
          if (_tmpLinks_3.related == null) {
            statement.bindNull(16)
          } else {
            statement.bindString(16, _tmpLinks_3.related!!)
          }
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
        }
      } else {
        statement.bindNull(15)
        statement.bindNull(16)
      }
      // enterprise is k = 4, giving 17 and 18. Adding a relationship means changing three places
      // together: the column pair in the query text, a block at the matching position here, and
      // the upper bound of the 9..116 loop further down. The WHERE slot number in bind also moves
      // up by two.
      val _tmpenterprise: Link? = _tmpRelationships.enterprise
      if (_tmpenterprise != null) {
        val _tmpLinks_4: Links? = _tmpenterprise.links
        if (_tmpLinks_4 != null) {
          if (_tmpLinks_4.self == null) {
            statement.bindNull(17)
          } else {
            statement.bindString(17, _tmpLinks_4.self!!)
          }
          if (_tmpLinks_4.related == null) {
            statement.bindNull(18)
          } else {
            statement.bindString(18, _tmpLinks_4.related!!)
          }
        } else {
          statement.bindNull(17)
          statement.bindNull(18)
        }
      } else {
        statement.bindNull(17)
        statement.bindNull(18)
      }
      val _tmplibraries: Link? = _tmpRelationships.libraries
      if (_tmplibraries != null) {
        val _tmpLinks_5: Links? = _tmplibraries.links
        if (_tmpLinks_5 != null) {
          if (_tmpLinks_5.self == null) {
            statement.bindNull(19)
          } else {
            statement.bindString(19, _tmpLinks_5.self!!)
          }
          if (_tmpLinks_5.related == null) {
            statement.bindNull(20)
          } else {
            statement.bindString(20, _tmpLinks_5.related!!)
          }
        } else {
          statement.bindNull(19)
          statement.bindNull(20)
        }
      } else {
        statement.bindNull(19)
        statement.bindNull(20)
      }
      val _tmpfavoritedfiles: Link? = _tmpRelationships.favoritedfiles
      if (_tmpfavoritedfiles != null) {
        val _tmpLinks_6: Links? = _tmpfavoritedfiles.links
        if (_tmpLinks_6 != null) {
          if (_tmpLinks_6.self == null) {
            statement.bindNull(21)
          } else {
            statement.bindString(21, _tmpLinks_6.self!!)
          }
          if (_tmpLinks_6.related == null) {
            statement.bindNull(22)
          } else {
            statement.bindString(22, _tmpLinks_6.related!!)
          }
        } else {
          statement.bindNull(21)
          statement.bindNull(22)
        }
      } else {
        statement.bindNull(21)
        statement.bindNull(22)
      }
      val _tmpgroups: Link? = _tmpRelationships.groups
      if (_tmpgroups != null) {
        val _tmpLinks_7: Links? = _tmpgroups.links
        if (_tmpLinks_7 != null) {
          if (_tmpLinks_7.self == null) {
            statement.bindNull(23)
          } else {
            statement.bindString(23, _tmpLinks_7.self!!)
          }
          if (_tmpLinks_7.related == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmpLinks_7.related!!)
          }
        } else {
          statement.bindNull(23)
          statement.bindNull(24)
        }
      } else {
        statement.bindNull(23)
        statement.bindNull(24)
      }
      // recentfiles is k = 8, giving 9 + 16 = 25 and 10 + 16 = 26, which matches recentfiles_self
      // and recentfiles_related in the SET list.
      val _tmprecentfiles: Link? = _tmpRelationships.recentfiles
      if (_tmprecentfiles != null) {
        val _tmpLinks_8: Links? = _tmprecentfiles.links
        if (_tmpLinks_8 != null) {
          if (_tmpLinks_8.self == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25, _tmpLinks_8.self!!)
          }
          if (_tmpLinks_8.related == null) {
            statement.bindNull(26)
          } else {
            statement.bindString(26, _tmpLinks_8.related!!)
          }
        } else {
          statement.bindNull(25)
          statement.bindNull(26)
        }
      } else {
        statement.bindNull(25)
        statement.bindNull(26)
      }
      val _tmplicense: Link? = _tmpRelationships.license
      if (_tmplicense != null) {
        val _tmpLinks_9: Links? = _tmplicense.links
        if (_tmpLinks_9 != null) {
          if (_tmpLinks_9.self == null) {
            statement.bindNull(27)
          } else {
            statement.bindString(27, _tmpLinks_9.self!!)
          }
          if (_tmpLinks_9.related == null) {
            statement.bindNull(28)
          } else {
            statement.bindString(28, _tmpLinks_9.related!!)
          }
        } else {
          statement.bindNull(27)
          statement.bindNull(28)
        }
      } else {
        statement.bindNull(27)
        statement.bindNull(28)
      }
      val _tmprecordsuggestions: Link? = _tmpRelationships.recordsuggestions
      if (_tmprecordsuggestions != null) {
        val _tmpLinks_10: Links? = _tmprecordsuggestions.links
        if (_tmpLinks_10 != null) {
          if (_tmpLinks_10.self == null) {
            statement.bindNull(29)
          } else {
            statement.bindString(29, _tmpLinks_10.self!!)
          }
          if (_tmpLinks_10.related == null) {
            statement.bindNull(30)
          } else {
            statement.bindString(30, _tmpLinks_10.related!!)
          }
        } else {
          statement.bindNull(29)
          statement.bindNull(30)
        }
      } else {
        statement.bindNull(29)
        statement.bindNull(30)
      }
      // organization is k = 11, giving 31 and 32. For example, a Link whose links has self set and
      // related null binds the string at 31 and NULL at 32. The pair's other column is not left
      // empty.
      val _tmporganization: Link? = _tmpRelationships.organization
      if (_tmporganization != null) {
        val _tmpLinks_11: Links? = _tmporganization.links
        if (_tmpLinks_11 != null) {
          if (_tmpLinks_11.self == null) {
            statement.bindNull(31)
          } else {
            statement.bindString(31, _tmpLinks_11.self!!)
          }
          if (_tmpLinks_11.related == null) {
            statement.bindNull(32)
          } else {
            statement.bindString(32, _tmpLinks_11.related!!)
          }
        } else {
          statement.bindNull(31)
          statement.bindNull(32)
        }
      } else {
        statement.bindNull(31)
        statement.bindNull(32)
      }
      val _tmpcollaborators: Link? = _tmpRelationships.collaborators
      if (_tmpcollaborators != null) {
        val _tmpLinks_12: Links? = _tmpcollaborators.links
        if (_tmpLinks_12 != null) {
          if (_tmpLinks_12.self == null) {
            statement.bindNull(33)
          } else {
            statement.bindString(33, _tmpLinks_12.self!!)
          }
          if (_tmpLinks_12.related == null) {
            statement.bindNull(34)
          } else {
            statement.bindString(34, _tmpLinks_12.related!!)
          }
        } else {
          statement.bindNull(33)
          statement.bindNull(34)
        }
      } else {
        statement.bindNull(33)
        statement.bindNull(34)
      }
      val _tmpunreadfiles: Link? = _tmpRelationships.unreadfiles
      if (_tmpunreadfiles != null) {
        val _tmpLinks_13: Links? = _tmpunreadfiles.links
        if (_tmpLinks_13 != null) {
          if (_tmpLinks_13.self == null) {
            statement.bindNull(35)
          } else {
            statement.bindString(35, _tmpLinks_13.self!!)
          }
          if (_tmpLinks_13.related == null) {
            statement.bindNull(36)
          } else {
            statement.bindString(36, _tmpLinks_13.related!!)
          }
        } else {
          statement.bindNull(35)
          statement.bindNull(36)
        }
      } else {
        statement.bindNull(35)
        statement.bindNull(36)
      }
      val _tmpnotifications: Link? = _tmpRelationships.notifications
      if (_tmpnotifications != null) {
        val _tmpLinks_14: Links? = _tmpnotifications.links
        if (_tmpLinks_14 != null) {
          if (_tmpLinks_14.self == null) {
            statement.bindNull(37)
          } else {
            statement.bindString(37, _tmpLinks_14.self!!)
          }
          if (_tmpLinks_14.related == null) {
            statement.bindNull(38)
          } else {
            statement.bindString(38, _tmpLinks_14.related!!)
          }
        } else {
          statement.bindNull(37)
          statement.bindNull(38)
        }
      } else {
        statement.bindNull(37)
        statement.bindNull(38)
      }
      val _tmpcontacts: Link? = _tmpRelationships.contacts
      if (_tmpcontacts != null) {
        val _tmpLinks_15: Links? = _tmpcontacts.links
        if (_tmpLinks_15 != null) {
          if (_tmpLinks_15.self == null) {
            statement.bindNull(39)
          } else {
            statement.bindString(39, _tmpLinks_15.self!!)
          }
          if (_tmpLinks_15.related == null) {
            statement.bindNull(40)
          } else {
            statement.bindString(40, _tmpLinks_15.related!!)
          }
        } else {
          statement.bindNull(39)
          statement.bindNull(40)
        }
      } else {
        statement.bindNull(39)
        statement.bindNull(40)
      }
      // apps is k = 16, giving 41 and 42. Every block in this run has the same shape, differing
      // only in the property read and the two indices.
      val _tmpapps: Link? = _tmpRelationships.apps
      if (_tmpapps != null) {
        val _tmpLinks_16: Links? = _tmpapps.links
        if (_tmpLinks_16 != null) {
          if (_tmpLinks_16.self == null) {
            statement.bindNull(41)
          } else {
            statement.bindString(41, _tmpLinks_16.self!!)
          }
          if (_tmpLinks_16.related == null) {
            statement.bindNull(42)
          } else {
            statement.bindString(42, _tmpLinks_16.related!!)
          }
        } else {
          statement.bindNull(41)
          statement.bindNull(42)
        }
      } else {
        statement.bindNull(41)
        statement.bindNull(42)
      }
      // folders is k = 17, giving 43 and 44. The column prefix folders_ is the property name in
      // lower case, as it is for most blocks here. The next blocks follow the same rule.
      val _tmpfolders: Link? = _tmpRelationships.folders
      if (_tmpfolders != null) {
        val _tmpLinks_17: Links? = _tmpfolders.links
        if (_tmpLinks_17 != null) {
          if (_tmpLinks_17.self == null) {
            statement.bindNull(43)
          } else {
            statement.bindString(43, _tmpLinks_17.self!!)
          }
          if (_tmpLinks_17.related == null) {
            statement.bindNull(44)
          } else {
            statement.bindString(44, _tmpLinks_17.related!!)
          }
        } else {
          statement.bindNull(43)
          statement.bindNull(44)
        }
      } else {
        statement.bindNull(43)
        statement.bindNull(44)
      }
      val _tmpworkspaces: Link? = _tmpRelationships.workspaces
      if (_tmpworkspaces != null) {
        val _tmpLinks_18: Links? = _tmpworkspaces.links
        if (_tmpLinks_18 != null) {
          if (_tmpLinks_18.self == null) {
            statement.bindNull(45)
          } else {
            statement.bindString(45, _tmpLinks_18.self!!)
          }
          if (_tmpLinks_18.related == null) {
            statement.bindNull(46)
          } else {
            statement.bindString(46, _tmpLinks_18.related!!)
          }
        } else {
          statement.bindNull(45)
          statement.bindNull(46)
        }
      } else {
        statement.bindNull(45)
        statement.bindNull(46)
      }
      val _tmpusers: Link? = _tmpRelationships.users
      if (_tmpusers != null) {
        val _tmpLinks_19: Links? = _tmpusers.links
        if (_tmpLinks_19 != null) {
          if (_tmpLinks_19.self == null) {
            statement.bindNull(47)
          } else {
            statement.bindString(47, _tmpLinks_19.self!!)
          }
          if (_tmpLinks_19.related == null) {
            statement.bindNull(48)
          } else {
            statement.bindString(48, _tmpLinks_19.related!!)
          }
        } else {
          statement.bindNull(47)
          statement.bindNull(48)
        }
      } else {
        statement.bindNull(47)
        statement.bindNull(48)
      }
      val _tmpevents: Link? = _tmpRelationships.events
      if (_tmpevents != null) {
        val _tmpLinks_20: Links? = _tmpevents.links
        if (_tmpLinks_20 != null) {
          if (_tmpLinks_20.self == null) {
            statement.bindNull(49)
          } else {
            statement.bindString(49, _tmpLinks_20.self!!)
          }
          if (_tmpLinks_20.related == null) {
            statement.bindNull(50)
          } else {
            statement.bindString(50, _tmpLinks_20.related!!)
          }
        } else {
          statement.bindNull(49)
          statement.bindNull(50)
        }
      } else {
        statement.bindNull(49)
        statement.bindNull(50)
      }
      // The Kotlin property is currentUser while the columns are currentuser_self and
      // currentuser_related. Binding is by position, so only its place at k = 21, slots 51 and 52,
      // ties the property to those columns.
      val _tmpcurrentuser: Link? = _tmpRelationships.currentUser
      if (_tmpcurrentuser != null) {
        val _tmpLinks_21: Links? = _tmpcurrentuser.links
        if (_tmpLinks_21 != null) {
          if (_tmpLinks_21.self == null) {
            statement.bindNull(51)
          } else {
            statement.bindString(51, _tmpLinks_21.self!!)
          }
          if (_tmpLinks_21.related == null) {
            statement.bindNull(52)
          } else {
            statement.bindString(52, _tmpLinks_21.related!!)
          }
        } else {
          statement.bindNull(51)
          statement.bindNull(52)
        }
      } else {
        statement.bindNull(51)
        statement.bindNull(52)
      }
      val _tmpsettings: Link? = _tmpRelationships.settings
      if (_tmpsettings != null) {
        val _tmpLinks_22: Links? = _tmpsettings.links
        if (_tmpLinks_22 != null) {
          if (_tmpLinks_22.self == null) {
            statement.bindNull(53)
          } else {
            statement.bindString(53, _tmpLinks_22.self!!)
          }
          if (_tmpLinks_22.related == null) {
            statement.bindNull(54)
          } else {
            statement.bindString(54, _tmpLinks_22.related!!)
          }
        } else {
          statement.bindNull(53)
          statement.bindNull(54)
        }
      } else {
        statement.bindNull(53)
        statement.bindNull(54)
      }
      val _tmpdeletedfiles: Link? = _tmpRelationships.deletedfiles
      if (_tmpdeletedfiles != null) {
        val _tmpLinks_23: Links? = _tmpdeletedfiles.links
        if (_tmpLinks_23 != null) {
          if (_tmpLinks_23.self == null) {
            statement.bindNull(55)
          } else {
            statement.bindString(55, _tmpLinks_23.self!!)
          }
          if (_tmpLinks_23.related == null) {
            statement.bindNull(56)
          } else {
            statement.bindString(56, _tmpLinks_23.related!!)
          }
        } else {
          statement.bindNull(55)
          statement.bindNull(56)
        }
      } else {
        statement.bindNull(55)
        statement.bindNull(56)
      }
      // incomingfiles is k = 24, giving 57 and 58. Its local Links is _tmpLinks_24, and the suffix
      // equals k for every block numbered this way. The first block, with no suffix, is k = 0.
      val _tmpincomingfiles: Link? = _tmpRelationships.incomingfiles
      if (_tmpincomingfiles != null) {
        val _tmpLinks_24: Links? = _tmpincomingfiles.links
        if (_tmpLinks_24 != null) {
          if (_tmpLinks_24.self == null) {
            statement.bindNull(57)
          } else {
            statement.bindString(57, _tmpLinks_24.self!!)
          }
          if (_tmpLinks_24.related == null) {
            statement.bindNull(58)
          } else {
            statement.bindString(58, _tmpLinks_24.related!!)
          }
        } else {
          statement.bindNull(57)
          statement.bindNull(58)
        }
      } else {
        statement.bindNull(57)
        statement.bindNull(58)
      }
      val _tmpfiles: Link? = _tmpRelationships.files
      if (_tmpfiles != null) {
        val _tmpLinks_25: Links? = _tmpfiles.links
        if (_tmpLinks_25 != null) {
          if (_tmpLinks_25.self == null) {
            statement.bindNull(59)
          } else {
            statement.bindString(59, _tmpLinks_25.self!!)
          }
          if (_tmpLinks_25.related == null) {
            statement.bindNull(60)
          } else {
            statement.bindString(60, _tmpLinks_25.related!!)
          }
        } else {
          statement.bindNull(59)
          statement.bindNull(60)
        }
      } else {
        statement.bindNull(59)
        statement.bindNull(60)
      }
      // This is the Relationships property named links, bound to links_self and links_related at
      // 61 and 62 (k = 26). It is separate from the entity's own links, which go to the unprefixed
      // `self` and `related` columns at 117 and 118.
      val _tmplinks: Link? = _tmpRelationships.links
      if (_tmplinks != null) {
        val _tmpLinks_26: Links? = _tmplinks.links
        if (_tmpLinks_26 != null) {
          if (_tmpLinks_26.self == null) {
            statement.bindNull(61)
          } else {
            statement.bindString(61, _tmpLinks_26.self!!)
          }
          if (_tmpLinks_26.related == null) {
            statement.bindNull(62)
          } else {
            statement.bindString(62, _tmpLinks_26.related!!)
          }
        } else {
          statement.bindNull(61)
          statement.bindNull(62)
        }
      } else {
        statement.bindNull(61)
        statement.bindNull(62)
      }
      val _tmptrashedfiles: Link? = _tmpRelationships.trashedfiles
      if (_tmptrashedfiles != null) {
        val _tmpLinks_27: Links? = _tmptrashedfiles.links
        if (_tmpLinks_27 != null) {
          if (_tmpLinks_27.self == null) {
            statement.bindNull(63)
          } else {
            statement.bindString(63, _tmpLinks_27.self!!)
          }
          if (_tmpLinks_27.related == null) {
            statement.bindNull(64)
          } else {
            statement.bindString(64, _tmpLinks_27.related!!)
          }
        } else {
          statement.bindNull(63)
          statement.bindNull(64)
        }
      } else {
        statement.bindNull(63)
        statement.bindNull(64)
      }
      val _tmpincomingfolders: Link? = _tmpRelationships.incomingfolders
      if (_tmpincomingfolders != null) {
        val _tmpLinks_28: Links? = _tmpincomingfolders.links
        if (_tmpLinks_28 != null) {
          if (_tmpLinks_28.self == null) {
            statement.bindNull(65)
          } else {
            statement.bindString(65, _tmpLinks_28.self!!)
          }
          if (_tmpLinks_28.related == null) {
            statement.bindNull(66)
          } else {
            statement.bindString(66, _tmpLinks_28.related!!)
          }
        } else {
          statement.bindNull(65)
          statement.bindNull(66)
        }
      } else {
        statement.bindNull(65)
        statement.bindNull(66)
      }
      // copy is k = 29, giving 67 and 68. It is read as a plain property of Relationships, like
      // the others.
      val _tmpcopy: Link? = _tmpRelationships.copy
      if (_tmpcopy != null) {
        val _tmpLinks_29: Links? = _tmpcopy.links
        if (_tmpLinks_29 != null) {
          if (_tmpLinks_29.self == null) {
            statement.bindNull(67)
          } else {
            statement.bindString(67, _tmpLinks_29.self!!)
          }
          if (_tmpLinks_29.related == null) {
            statement.bindNull(68)
          } else {
            statement.bindString(68, _tmpLinks_29.related!!)
          }
        } else {
          statement.bindNull(67)
          statement.bindNull(68)
        }
      } else {
        statement.bindNull(67)
        statement.bindNull(68)
      }
      val _tmpoutgoingfiles: Link? = _tmpRelationships.outgoingfiles
      if (_tmpoutgoingfiles != null) {
        val _tmpLinks_30: Links? = _tmpoutgoingfiles.links
        if (_tmpLinks_30 != null) {
          if (_tmpLinks_30.self == null) {
            statement.bindNull(69)
          } else {
            statement.bindString(69, _tmpLinks_30.self!!)
          }
          if (_tmpLinks_30.related == null) {
            statement.bindNull(70)
          } else {
            statement.bindString(70, _tmpLinks_30.related!!)
          }
        } else {
          statement.bindNull(69)
          statement.bindNull(70)
        }
      } else {
        statement.bindNull(69)
        statement.bindNull(70)
      }
      val _tmpunzip: Link? = _tmpRelationships.unzip
      if (_tmpunzip != null) {
        val _tmpLinks_31: Links? = _tmpunzip.links
        if (_tmpLinks_31 != null) {
          if (_tmpLinks_31.self == null) {
            statement.bindNull(71)
          } else {
            statement.bindString(71, _tmpLinks_31.self!!)
          }
          if (_tmpLinks_31.related == null) {
            statement.bindNull(72)
          } else {
            statement.bindString(72, _tmpLinks_31.related!!)
          }
        } else {
          statement.bindNull(71)
          statement.bindNull(72)
        }
      } else {
        statement.bindNull(71)
        statement.bindNull(72)
      }
      val _tmpaccesschartdata: Link? = _tmpRelationships.accesschartdata
      if (_tmpaccesschartdata != null) {
        val _tmpLinks_32: Links? = _tmpaccesschartdata.links
        if (_tmpLinks_32 != null) {
          if (_tmpLinks_32.self == null) {
            statement.bindNull(73)
          } else {
            statement.bindString(73, _tmpLinks_32.self!!)
          }
          if (_tmpLinks_32.related == null) {
            statement.bindNull(74)
          } else {
            statement.bindString(74, _tmpLinks_32.related!!)
          }
        } else {
          statement.bindNull(73)
          statement.bindNull(74)
        }
      } else {
        statement.bindNull(73)
        statement.bindNull(74)
      }
      // resourceproperty is k = 33, giving 75 and 76. Past this point the pairs continue through
      // the file-view relationships up to slot 116.
      val _tmpresourceproperty: Link? = _tmpRelationships.resourceproperty
      if (_tmpresourceproperty != null) {
        val _tmpLinks_33: Links? = _tmpresourceproperty.links
        if (_tmpLinks_33 != null) {
          if (_tmpLinks_33.self == null) {
            statement.bindNull(75)
          } else {
            statement.bindString(75, _tmpLinks_33.self!!)
          }
          if (_tmpLinks_33.related == null) {
            statement.bindNull(76)
          } else {
            statement.bindString(76, _tmpLinks_33.related!!)
          }
        } else {
          statement.bindNull(75)
          statement.bindNull(76)
        }
      } else {
        statement.bindNull(75)
        statement.bindNull(76)
      }
      val _tmpshortcut: Link? = _tmpRelationships.shortcut
      if (_tmpshortcut != null) {
        val _tmpLinks_34: Links? = _tmpshortcut.links
        if (_tmpLinks_34 != null) {
          if (_tmpLinks_34.self == null) {
            statement.bindNull(77)
          } else {
            statement.bindString(77, _tmpLinks_34.self!!)
          }
          if (_tmpLinks_34.related == null) {
            statement.bindNull(78)
          } else {
            statement.bindString(78, _tmpLinks_34.related!!)
          }
        } else {
          statement.bindNull(77)
          statement.bindNull(78)
        }
      } else {
        statement.bindNull(77)
        statement.bindNull(78)
      }
      val _tmpimportfile: Link? = _tmpRelationships.importfile
      if (_tmpimportfile != null) {
        val _tmpLinks_35: Links? = _tmpimportfile.links
        if (_tmpLinks_35 != null) {
          if (_tmpLinks_35.self == null) {
            statement.bindNull(79)
          } else {
            statement.bindString(79, _tmpLinks_35.self!!)
          }
          if (_tmpLinks_35.related == null) {
            statement.bindNull(80)
          } else {
            statement.bindString(80, _tmpLinks_35.related!!)
          }
        } else {
          statement.bindNull(79)
          statement.bindNull(80)
        }
      } else {
        statement.bindNull(79)
        statement.bindNull(80)
      }
      val _tmppreviewzip: Link? = _tmpRelationships.previewzip
      if (_tmppreviewzip != null) {
        val _tmpLinks_36: Links? = _tmppreviewzip.links
        if (_tmpLinks_36 != null) {
          if (_tmpLinks_36.self == null) {
            statement.bindNull(81)
          } else {
            statement.bindString(81, _tmpLinks_36.self!!)
          }
          if (_tmpLinks_36.related == null) {
            statement.bindNull(82)
          } else {
            statement.bindString(82, _tmpLinks_36.related!!)
          }
        } else {
          statement.bindNull(81)
          statement.bindNull(82)
        }
      } else {
        statement.bindNull(81)
        statement.bindNull(82)
      }
      // tasks is k = 37, giving 83 and 84. A missing tasks Link clears only these two slots, and
      // the neighbouring pairs are unaffected.
      val _tmptasks: Link? = _tmpRelationships.tasks
      if (_tmptasks != null) {
        val _tmpLinks_37: Links? = _tmptasks.links
        if (_tmpLinks_37 != null) {
          if (_tmpLinks_37.self == null) {
            statement.bindNull(83)
          } else {
            statement.bindString(83, _tmpLinks_37.self!!)
          }
          if (_tmpLinks_37.related == null) {
            statement.bindNull(84)
          } else {
            statement.bindString(84, _tmpLinks_37.related!!)
          }
        } else {
          statement.bindNull(83)
          statement.bindNull(84)
        }
      } else {
        statement.bindNull(83)
        statement.bindNull(84)
      }
      val _tmpcustommetadata: Link? = _tmpRelationships.custommetadata
      if (_tmpcustommetadata != null) {
        val _tmpLinks_38: Links? = _tmpcustommetadata.links
        if (_tmpLinks_38 != null) {
          if (_tmpLinks_38.self == null) {
            statement.bindNull(85)
          } else {
            statement.bindString(85, _tmpLinks_38.self!!)
          }
          if (_tmpLinks_38.related == null) {
            statement.bindNull(86)
          } else {
            statement.bindString(86, _tmpLinks_38.related!!)
          }
        } else {
          statement.bindNull(85)
          statement.bindNull(86)
        }
      } else {
        statement.bindNull(85)
        statement.bindNull(86)
      }
      val _tmpcomments: Link? = _tmpRelationships.comments
      if (_tmpcomments != null) {
        val _tmpLinks_39: Links? = _tmpcomments.links
        if (_tmpLinks_39 != null) {
          if (_tmpLinks_39.self == null) {
            statement.bindNull(87)
          } else {
            statement.bindString(87, _tmpLinks_39.self!!)
          }
          if (_tmpLinks_39.related == null) {
            statement.bindNull(88)
          } else {
            statement.bindString(88, _tmpLinks_39.related!!)
          }
        } else {
          statement.bindNull(87)
          statement.bindNull(88)
        }
      } else {
        statement.bindNull(87)
        statement.bindNull(88)
      }
      val _tmppreviewinfo: Link? = _tmpRelationships.previewinfo
      if (_tmppreviewinfo != null) {
        val _tmpLinks_40: Links? = _tmppreviewinfo.links
        if (_tmpLinks_40 != null) {
          if (_tmpLinks_40.self == null) {
            statement.bindNull(89)
          } else {
            statement.bindString(89, _tmpLinks_40.self!!)
          }
          if (_tmpLinks_40.related == null) {
            statement.bindNull(90)
          } else {
            statement.bindString(90, _tmpLinks_40.related!!)
          }
        } else {
          statement.bindNull(89)
          statement.bindNull(90)
        }
      } else {
        statement.bindNull(89)
        statement.bindNull(90)
      }
      val _tmppubliclink: Link? = _tmpRelationships.publiclink
      if (_tmppubliclink != null) {
        val _tmpLinks_41: Links? = _tmppubliclink.links
        if (_tmpLinks_41 != null) {
          if (_tmpLinks_41.self == null) {
            statement.bindNull(91)
          } else {
            statement.bindString(91, _tmpLinks_41.self!!)
          }
          if (_tmpLinks_41.related == null) {
            statement.bindNull(92)
          } else {
            statement.bindString(92, _tmpLinks_41.related!!)
          }
        } else {
          statement.bindNull(91)
          statement.bindNull(92)
        }
      } else {
        statement.bindNull(91)
        statement.bindNull(92)
      }
      // parentfolders is k = 42, giving 93 and 94, which matches its place between publiclink and
      // versions in the SET list.
      val _tmpparentfolders: Link? = _tmpRelationships.parentfolders
      if (_tmpparentfolders != null) {
        val _tmpLinks_42: Links? = _tmpparentfolders.links
        if (_tmpLinks_42 != null) {
          if (_tmpLinks_42.self == null) {
            statement.bindNull(93)
          } else {
            statement.bindString(93, _tmpLinks_42.self!!)
          }
          if (_tmpLinks_42.related == null) {
            statement.bindNull(94)
          } else {
            statement.bindString(94, _tmpLinks_42.related!!)
          }
        } else {
          statement.bindNull(93)
          statement.bindNull(94)
        }
      } else {
        statement.bindNull(93)
        statement.bindNull(94)
      }
      val _tmpversions: Link? = _tmpRelationships.versions
      if (_tmpversions != null) {
        val _tmpLinks_43: Links? = _tmpversions.links
        if (_tmpLinks_43 != null) {
          if (_tmpLinks_43.self == null) {
            statement.bindNull(95)
          } else {
            statement.bindString(95, _tmpLinks_43.self!!)
          }
          if (_tmpLinks_43.related == null) {
            statement.bindNull(96)
          } else {
            statement.bindString(96, _tmpLinks_43.related!!)
          }
        } else {
          statement.bindNull(95)
          statement.bindNull(96)
        }
      } else {
        statement.bindNull(95)
        statement.bindNull(96)
      }
      val _tmpsupportshare: Link? = _tmpRelationships.supportshare
      if (_tmpsupportshare != null) {
        val _tmpLinks_44: Links? = _tmpsupportshare.links
        if (_tmpLinks_44 != null) {
          if (_tmpLinks_44.self == null) {
            statement.bindNull(97)
          } else {
            statement.bindString(97, _tmpLinks_44.self!!)
          }
          if (_tmpLinks_44.related == null) {
            statement.bindNull(98)
          } else {
            statement.bindString(98, _tmpLinks_44.related!!)
          }
        } else {
          statement.bindNull(97)
          statement.bindNull(98)
        }
      } else {
        statement.bindNull(97)
        statement.bindNull(98)
      }
      val _tmptimeline: Link? = _tmpRelationships.timeline
      if (_tmptimeline != null) {
        val _tmpLinks_45: Links? = _tmptimeline.links
        if (_tmpLinks_45 != null) {
          if (_tmpLinks_45.self == null) {
            statement.bindNull(99)
          } else {
            statement.bindString(99, _tmpLinks_45.self!!)
          }
          if (_tmpLinks_45.related == null) {
            // timeline's related value is slot 100 (k = 45, 10 + 90). The index formula keeps
            // working past two digits, since SQLite placeholder numbers are only positions.
            statement.bindNull(100)
          } else {
            statement.bindString(100, _tmpLinks_45.related!!)
          }
        } else {
          statement.bindNull(99)
          statement.bindNull(100)
        }
      } else {
        statement.bindNull(99)
        statement.bindNull(100)
      }
      val _tmpaccessdata: Link? = _tmpRelationships.accessdata
      if (_tmpaccessdata != null) {
        val _tmpLinks_46: Links? = _tmpaccessdata.links
        if (_tmpLinks_46 != null) {
          if (_tmpLinks_46.self == null) {
            statement.bindNull(101)
          } else {
            statement.bindString(101, _tmpLinks_46.self!!)
          }
          if (_tmpLinks_46.related == null) {
            statement.bindNull(102)
          } else {
            statement.bindString(102, _tmpLinks_46.related!!)
          }
        } else {
          statement.bindNull(101)
          statement.bindNull(102)
        }
      } else {
        statement.bindNull(101)
        statement.bindNull(102)
      }
      val _tmpbreadcrumbs: Link? = _tmpRelationships.breadcrumbs
      if (_tmpbreadcrumbs != null) {
        val _tmpLinks_47: Links? = _tmpbreadcrumbs.links
        if (_tmpLinks_47 != null) {
          if (_tmpLinks_47.self == null) {
            statement.bindNull(103)
          } else {
            statement.bindString(103, _tmpLinks_47.self!!)
          }
          if (_tmpLinks_47.related == null) {
            statement.bindNull(104)
          } else {
            statement.bindString(104, _tmpLinks_47.related!!)
          }
        } else {
          statement.bindNull(103)
          statement.bindNull(104)
        }
      } else {
        statement.bindNull(103)
        statement.bindNull(104)
      }
      // The Relationships property entity is k = 48, giving 105 and 106, the columns entity_self
      // and entity_related. It is unrelated to the Label object passed in as entity.
      val _tmpentity: Link? = _tmpRelationships.entity
      if (_tmpentity != null) {
        val _tmpLinks_48: Links? = _tmpentity.links
        if (_tmpLinks_48 != null) {
          if (_tmpLinks_48.self == null) {
            statement.bindNull(105)
          } else {
            statement.bindString(105, _tmpLinks_48.self!!)
          }
          if (_tmpLinks_48.related == null) {
            statement.bindNull(106)
          } else {
            statement.bindString(106, _tmpLinks_48.related!!)
          }
        } else {
          statement.bindNull(105)
          statement.bindNull(106)
        }
      } else {
        statement.bindNull(105)
        statement.bindNull(106)
      }
      val _tmpstatistics: Link? = _tmpRelationships.statistics
      if (_tmpstatistics != null) {
        val _tmpLinks_49: Links? = _tmpstatistics.links
        if (_tmpLinks_49 != null) {
          if (_tmpLinks_49.self == null) {
            statement.bindNull(107)
          } else {
            statement.bindString(107, _tmpLinks_49.self!!)
          }
          if (_tmpLinks_49.related == null) {
            statement.bindNull(108)
          } else {
            statement.bindString(108, _tmpLinks_49.related!!)
          }
        } else {
          statement.bindNull(107)
          statement.bindNull(108)
        }
      } else {
        statement.bindNull(107)
        statement.bindNull(108)
      }
      val _tmpappdata: Link? = _tmpRelationships.appdata
      if (_tmpappdata != null) {
        val _tmpLinks_50: Links? = _tmpappdata.links
        if (_tmpLinks_50 != null) {
          if (_tmpLinks_50.self == null) {
            statement.bindNull(109)
          } else {
            statement.bindString(109, _tmpLinks_50.self!!)
          }
          if (_tmpLinks_50.related == null) {
            statement.bindNull(110)
          } else {
            statement.bindString(110, _tmpLinks_50.related!!)
          }
        } else {
          statement.bindNull(109)
          statement.bindNull(110)
        }
      } else {
        statement.bindNull(109)
        statement.bindNull(110)
      }
      // permissions is k = 51, giving 111 and 112. After it come saveastemplate at 113 and 114 and
      // submissions at 115 and 116.
      val _tmppermissions: Link? = _tmpRelationships.permissions
      if (_tmppermissions != null) {
        val _tmpLinks_51: Links? = _tmppermissions.links
        if (_tmpLinks_51 != null) {
          if (_tmpLinks_51.self == null) {
            statement.bindNull(111)
          } else {
            statement.bindString(111, _tmpLinks_51.self!!)
          }
          if (_tmpLinks_51.related == null) {
            statement.bindNull(112)
          } else {
            statement.bindString(112, _tmpLinks_51.related!!)
          }
        } else {
          statement.bindNull(111)
          statement.bindNull(112)
        }
      } else {
        statement.bindNull(111)
        statement.bindNull(112)
      }
      val _tmpsaveastemplate: Link? = _tmpRelationships.saveastemplate
      if (_tmpsaveastemplate != null) {
        val _tmpLinks_52: Links? = _tmpsaveastemplate.links
        if (_tmpLinks_52 != null) {
          if (_tmpLinks_52.self == null) {
            statement.bindNull(113)
          } else {
            statement.bindString(113, _tmpLinks_52.self!!)
          }
          if (_tmpLinks_52.related == null) {
            statement.bindNull(114)
          } else {
            statement.bindString(114, _tmpLinks_52.related!!)
          }
        } else {
          statement.bindNull(113)
          statement.bindNull(114)
        }
      } else {
        statement.bindNull(113)
        statement.bindNull(114)
      }
      // submissions is the last pair, k = 53, giving 9 + 106 = 115 and 10 + 106 = 116. Slot 116 is
      // the upper bound of the clearing loop in the else branch.
      val _tmpsubmissions: Link? = _tmpRelationships.submissions
      if (_tmpsubmissions != null) {
        val _tmpLinks_53: Links? = _tmpsubmissions.links
        if (_tmpLinks_53 != null) {
          if (_tmpLinks_53.self == null) {
            statement.bindNull(115)
          } else {
            statement.bindString(115, _tmpLinks_53.self!!)
          }
          if (_tmpLinks_53.related == null) {
            statement.bindNull(116)
          } else {
            statement.bindString(116, _tmpLinks_53.related!!)
          }
        } else {
          statement.bindNull(115)
          statement.bindNull(116)
        }
      } else {
        statement.bindNull(115)
        statement.bindNull(116)
      }
    } else {
      // With no relationships object, the whole block is cleared. The range 9..116 holds 108
      // indices, which is 54 Link pairs times two, and it ends just before the entity's own links
      // at 117.
      for (_stmtIndex in 9..116) {
        statement.bindNull(_stmtIndex)
      }
    }

    // The entity's own Links fills the last two SET slots, the columns named simply `self` and
    // `related`. It is handled like one relationship pair, but there is only one level of nesting
    // to check.
    val _tmpLinks: Links? = entity.links
    if (_tmpLinks != null) {
      if (_tmpLinks.self == null) {
        statement.bindNull(117)
      } else {
        statement.bindString(117, _tmpLinks.self!!)
      }
      if (_tmpLinks.related == null) {
        statement.bindNull(118)
      } else {
        statement.bindString(118, _tmpLinks.related!!)
      }
    } else {
      // Both slots are NULL when the entity has no links. This is the last step of bindLabel, so
      // slot 119 is never touched here and is left for bind to fill with the key.
      statement.bindNull(117)
      statement.bindNull(118)
    }
  }
}
