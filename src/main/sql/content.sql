-- Content of the app's database "medicalEngApp.db", shipped as an asset and opened by Room
-- (com.garvirio.database.DatabaseInstance). The build makes the .db from this file with sqlite3.
-- Tables, indices and room_master_table are exactly those of ContentDatabase_Impl.createAllTables,
-- and user_version is its schema version, so Room opens the copy without migrating.
PRAGMA user_version = 2;

CREATE TABLE IF NOT EXISTS `asset` (`id` INTEGER NOT NULL, `cross_ref` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `asset_ref` TEXT, `title` TEXT, `caption` TEXT, `source` TEXT, `link` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_asset_glossary_text` ON `asset` (`glossary_text`);
CREATE INDEX IF NOT EXISTS `index_asset_content` ON `asset` (`content`);
CREATE TABLE IF NOT EXISTS `chapter` (`id` INTEGER NOT NULL, `title` TEXT, `chapter_ref` TEXT, `file_name` TEXT, `lang` TEXT, `version` TEXT, `home_section` INTEGER NOT NULL, `outline` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_chapter_id` ON `chapter` (`id`);
CREATE INDEX IF NOT EXISTS `index_chapter_title` ON `chapter` (`title`);
CREATE INDEX IF NOT EXISTS `index_chapter_home_section` ON `chapter` (`home_section`);
CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER NOT NULL, `paragraph` INTEGER NOT NULL, `item` INTEGER NOT NULL, `text` TEXT, `text_order` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `cross_ref` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `section_ref` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_cross_ref_glossary_text` ON `cross_ref` (`glossary_text`);
CREATE TABLE IF NOT EXISTS `glossary_item` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `title` TEXT, `order_value` INTEGER NOT NULL, `section_ref` TEXT, `type` INTEGER NOT NULL, `sub_type` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_glossary_item_chapter` ON `glossary_item` (`chapter`);
CREATE INDEX IF NOT EXISTS `index_glossary_item_title` ON `glossary_item` (`title`);
CREATE INDEX IF NOT EXISTS `index_glossary_item_section_ref` ON `glossary_item` (`section_ref`);
CREATE INDEX IF NOT EXISTS `index_glossary_item_type` ON `glossary_item` (`type`);
CREATE INDEX IF NOT EXISTS `index_glossary_item_sub_type` ON `glossary_item` (`sub_type`);
CREATE TABLE IF NOT EXISTS `glossary_text` (`id` INTEGER NOT NULL, `glossary_item` INTEGER NOT NULL, `text` TEXT, `order_text` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_glossary_text_glossary_item` ON `glossary_text` (`glossary_item`);
CREATE INDEX IF NOT EXISTS `index_glossary_text_text` ON `glossary_text` (`text`);
CREATE TABLE IF NOT EXISTS `intra_ref` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `chapter_ref` TEXT, `intra_ref_id` TEXT, `para_id` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `item` (`id` INTEGER NOT NULL, `paragraph` INTEGER NOT NULL, `section` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `annotation` TEXT, `item_id` TEXT, `order_value` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `outline` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `title` TEXT, `annotation` TEXT, `annotation_order` TEXT, `level` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `paragraph` (`id` INTEGER NOT NULL, `section` INTEGER NOT NULL, `item` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `order_value` INTEGER NOT NULL, `para_id` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `title` TEXT, `section_ref` TEXT, `order_value` INTEGER NOT NULL, `file_name` TEXT, `annotation` TEXT, `sub_type` INTEGER NOT NULL, `cover` TEXT, `style_type` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_section_chapter` ON `section` (`chapter`);
CREATE INDEX IF NOT EXISTS `index_section_parent` ON `section` (`parent`);
CREATE TABLE IF NOT EXISTS `home_category` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `hidden` INTEGER NOT NULL, `ordre` INTEGER NOT NULL, `type` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `sub_description` TEXT, `cover_image` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_home_category_id` ON `home_category` (`id`);
CREATE TABLE IF NOT EXISTS `home_section` (`id` INTEGER NOT NULL, `title` TEXT, `sub_title` TEXT, `description` TEXT, `sub_description` TEXT, `hidden` INTEGER NOT NULL, `ordre` INTEGER NOT NULL, `background` TEXT, `cover` TEXT, `picture` TEXT, `sub_type` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `home_category` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_home_section_id` ON `home_section` (`id`);
CREATE TABLE IF NOT EXISTS `style` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `style_type` TEXT, `html_content` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_style_glossary_text` ON `style` (`glossary_text`);
CREATE INDEX IF NOT EXISTS `index_style_content` ON `style` (`content`);
CREATE TABLE IF NOT EXISTS `interactive` (`id` INTEGER NOT NULL, `chapter` TEXT, `section` TEXT, `section_order` TEXT, `title` TEXT, `caption` TEXT, `legend` TEXT, `reference` TEXT, `details` TEXT, `image_labels_off` TEXT, `image_labels_on` TEXT, `thumbnail` TEXT, `image_order` INTEGER NOT NULL, `sub_type` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `pf_overview_item` (`id` INTEGER NOT NULL, `category_title` TEXT, `order_value` INTEGER NOT NULL, `total_questions` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `pf_question` (`id` INTEGER NOT NULL, `answer` TEXT, `question` TEXT, `order_value` INTEGER NOT NULL, `overview_item` INTEGER NOT NULL, `reference_id` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `pf_reference` (`id` INTEGER NOT NULL, `title` TEXT, `picture` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ck_topic` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ck_question` (`id` INTEGER NOT NULL, `topic_id` INTEGER NOT NULL, `body` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ck_choices` (`id` INTEGER NOT NULL, `assess` INTEGER, `bodyAnswer` TEXT, `hint` TEXT, `question_id` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35d5fde4edd08cc009c6892b97e4bf2e');

-- Home screen: categories (title, description, sub_description and cover_image are resource names;
-- type picks the screen, see app.content.mapping.ContentMapper.toContentCategory; activated 0 locks
-- the card for anonymous users; hidden 1 leaves it out) and their sections (sub_type picks the
-- glossary, checklist or chapter content; title is a resource name and the key of its "new" flag).
INSERT INTO home_category (id, title, description, hidden, ordre, type, activated, sub_description, cover_image) VALUES
 (1, 'home_category_latin', 'home_category_latin_description', 0, 3, 3, 1, 'home_category_latin_sub_description', 'cover_latin'),
 (2, 'home_category_dictionary', 'home_category_dictionary_description', 0, 2, 2, 0, 'home_category_dictionary_sub_description', 'cover_dictionary'),
 (3, 'home_category_glossary', 'home_category_glossary_description', 0, 1, 1, 1, 'home_category_glossary_sub_description', 'cover_glossary'),
 (4, 'home_category_fach', 'home_category_fach_description', 0, 4, 9, 1, 'home_category_fach_sub_description', 'cover_fach'),
 (5, 'home_category_blog', 'home_category_blog_description', 0, 6, 8, 1, 'home_category_blog_sub_description', 'cover_blog'),
 (6, 'home_category_surviving', 'home_category_surviving_description', 0, 5, 7, 1, 'home_category_surviving_sub_description', 'cover_surviving'),
 (7, 'home_category_year_of_nurse', 'home_category_year_of_nurse_description', 0, 7, 14, 1, 'home_category_year_of_nurse_sub_description', 'cover_year_of_nurse'),
 (8, 'home_category_marketing', 'home_category_marketing_description', 0, 11, 13, 1, 'home_category_marketing_sub_description', 'cover_marketing'),
 (9, 'home_category_checklist', 'home_category_checklist_description', 0, 8, 10, 1, 'home_category_checklist_sub_description', 'cover_checklist'),
 (10, 'home_category_revision', 'home_category_revision_description', 0, 9, 15, 1, 'home_category_revision_sub_description', 'cover_revision'),
 (11, 'home_category_ck_assessment', 'home_category_ck_assessment_description', 0, 10, 19, 1, 'home_category_ck_assessment_sub_description', 'cover_ck_assessment'),
 (12, 'home_category_interactive', 'home_category_interactive_description', 1, 0, 4, 1, 'home_category_interactive_sub_description', 'cover_interactive');

INSERT INTO home_section (id, title, sub_title, description, sub_description, hidden, ordre, background, cover, picture, sub_type, activated, home_category) VALUES
 (1, 'title_medezinstudium_Physiologie_Glossar', NULL, NULL, NULL, 0, 2, NULL, NULL, NULL, 10, 1, 3),
 (2, 'home_section_cardiology', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 17, 0, 3),
 (3, 'home_section_gastro', NULL, NULL, NULL, 1, 3, NULL, NULL, NULL, 11, 1, 3),
 (4, 'home_section_dictionary', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 20, 0, 2),
 (5, 'home_section_latin', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 30, 1, 1),
 (6, 'home_section_fach_basics', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 40, 1, 4),
 (7, 'home_section_fach_hygiene', NULL, NULL, NULL, 0, 2, NULL, NULL, NULL, 41, 1, 4),
 (8, 'home_section_blog', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 60, 1, 5),
 (9, 'home_section_surviving', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 31, 1, 6),
 (10, 'home_section_year_of_nurse', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 61, 1, 7),
 (11, 'home_section_marketing', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 70, 1, 8),
 (12, 'home_section_checklist', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 1, 1, 9),
 (13, 'sub_title_revision', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 42, 1, 10),
 (14, 'title_ck_assessment', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 80, 1, 11),
 (15, 'home_section_interactive', NULL, NULL, NULL, 0, 1, NULL, NULL, NULL, 90, 1, 12);

-- Chapters: one per content section of the home screen (home_section), and one per letter for the
-- glossaries and checklists (looked up by title).
INSERT INTO chapter (id, title, chapter_ref, file_name, lang, version, home_section, outline) VALUES
 (1, 'Basic care', 'ch_basic_care', 'basic_care.xml', 'en', '1', 6, 1),
 (2, 'Hygiene', 'ch_hygiene', 'hygiene.xml', 'en', '1', 7, 0),
 (3, 'Night shifts', 'ch_night_shifts', 'night_shifts.xml', 'en', '1', 8, 0),
 (4, 'First week on the ward', 'ch_first_week', 'first_week.xml', 'en', '1', 9, 0),
 (5, 'Your first year', 'ch_first_year', 'first_year.xml', 'en', '1', 10, 0),
 (10, 'A', 'ch_a', 'a.xml', 'en', '1', 0, 0),
 (11, 'B', 'ch_b', 'b.xml', 'en', '1', 0, 0),
 (12, 'H', 'ch_h', 'h.xml', 'en', '1', 0, 0),
 (13, 'E', 'ch_e', 'e.xml', 'en', '1', 0, 0),
 (14, 'O', 'ch_o', 'o.xml', 'en', '1', 0, 0),
 (15, 'U', 'ch_u', 'u.xml', 'en', '1', 0, 0);

INSERT INTO outline (id, chapter, title, annotation, annotation_order, level) VALUES
 (1, 1, 'Basic care', 'Fundamental procedures', '1', '1');

-- Sections (parent 0 = top level of a chapter). Search lists sections by sub_type (1 and 2) and
-- the subsections of "Fundamental procedures", "A systems approach" and "Clinical Placement";
-- checklists are the sections of the checklist home section's sub_type (1) in a letter chapter.
-- A chapter's sections come in id order, the order they are read in. style_type: svTitle,
-- svSubTitle, ...; the items of an svBullet section are paged one by one.
INSERT INTO section (id, chapter, parent, title, section_ref, order_value, file_name, annotation, sub_type, cover, style_type) VALUES
 (1, 1, 0, 'Fundamental procedures', 'sec_fundamental', 1, 'basic_care.xml', '1', 1, NULL, 'svTitle'),
 (2, 1, 1, 'Washing a patient', 'sec_washing', 1, 'basic_care.xml', '1.1', 1, NULL, 'svSubTitle'),
 (3, 1, 1, 'Positioning', 'sec_positioning', 2, 'basic_care.xml', '1.2', 1, NULL, 'svSubTitle'),
 (4, 2, 0, 'A systems approach', 'sec_systems', 1, 'hygiene.xml', '1', 2, NULL, 'svTitle'),
 (8, 2, 4, 'Hand hygiene', 'sec_hand_hygiene', 1, 'hygiene.xml', '1.1', 2, NULL, 'svSubTitle'),
 (5, 3, 0, 'Staying awake', 'sec_staying_awake', 1, 'night_shifts.xml', '1', 1, NULL, 'svTitle'),
 (6, 4, 0, 'Clinical Placement', 'sec_clinical_placement', 1, 'first_week.xml', '1', 1, NULL, 'svTitle'),
 (9, 4, 6, 'Finding your way', 'sec_finding_your_way', 1, 'first_week.xml', '1.1', 1, NULL, 'svBullet'),
 (7, 5, 0, 'Milestones', 'sec_milestones', 1, 'first_year.xml', '1', 1, NULL, 'svTitle'),
 (20, 10, 0, 'Admission', 'sec_admission', 1, 'a.xml', NULL, 1, NULL, NULL),
 (21, 10, 20, 'Admission documents', 'sec_admission_documents', 1, 'a.xml', NULL, 0, NULL, NULL),
 (22, 11, 0, 'Blood pressure measurement', 'sec_blood_pressure', 1, 'b.xml', NULL, 1, NULL, NULL),
 (23, 10, 0, 'Angina pectoris', 'sec_angina', 2, 'a.xml', NULL, 1, NULL, NULL),
 (24, 10, 0, 'Anämie', 'sec_anaemia', 3, 'a.xml', NULL, 1, NULL, NULL),
 (25, 13, 0, 'Épistaxis', 'sec_epistaxis', 1, 'e.xml', NULL, 1, NULL, NULL),
 (26, 14, 0, 'Œdema', 'sec_oedema', 1, 'o.xml', NULL, 1, NULL, NULL),
 (27, 14, 0, 'Ödem', 'sec_oedem', 2, 'o.xml', NULL, 1, NULL, NULL),
 (28, 15, 0, 'Übergabe', 'sec_uebergabe', 1, 'u.xml', NULL, 1, NULL, NULL);

INSERT INTO paragraph (id, section, item, parent, order_value, para_id) VALUES
 (1, 2, 0, 0, 1, 'p_washing_1'),
 (2, 2, 0, 0, 2, 'p_washing_2'),
 (3, 8, 0, 0, 1, 'p_hand_hygiene_1'),
 (4, 5, 0, 0, 1, 'p_staying_awake_1'),
 (5, 9, 0, 0, 1, 'p_finding_your_way_1'),
 (6, 7, 0, 0, 1, 'p_milestones_1'),
 (7, 20, 0, 0, 1, 'p_admission_1');

-- Items belong to a section (section, and parent = that section) or to a paragraph; a checklist
-- item's sub-items have it as parent (section 0).
INSERT INTO item (id, paragraph, section, parent, annotation, item_id, order_value) VALUES
 (1, 0, 3, 3, '1', 'i_positioning_1', 1),
 (2, 0, 3, 3, '2', 'i_positioning_2', 2),
 (3, 1, 0, 0, 'a', 'i_washing_1', 1),
 (4, 0, 20, 20, '1', 'i_admission_1', 1),
 (5, 0, 20, 20, '2', 'i_admission_2', 2),
 (11, 0, 21, 21, '1', 'i_admission_documents_1', 1),
 (7, 0, 22, 22, '1', 'i_blood_pressure_1', 1),
 (8, 0, 22, 22, '2', 'i_blood_pressure_2', 2),
 (9, 0, 9, 9, '1', 'i_finding_your_way_1', 1),
 (10, 0, 9, 9, '2', 'i_finding_your_way_2', 2),
 (12, 0, 0, 5, 'a', 'i_admission_2a', 1);

INSERT INTO content (id, paragraph, item, text, text_order) VALUES
 (1, 1, 0, 'Explain each step to the patient', 1),
 (2, 1, 0, 'and protect their', 2),
 (3, 1, 0, 'dignity.', 3),
 (4, 2, 0, 'Clean your hands first, see', 1),
 (5, 2, 0, 'Hand hygiene', 2),
 (6, 2, 0, 'Figure 1', 3),
 (7, 0, 3, 'Prepare warm water and towels.', 1),
 (8, 0, 1, 'Turn the patient every two hours.', 1),
 (9, 0, 2, 'Check the skin for pressure sores.', 1),
 (10, 3, 0, 'Clean your hands before and after every patient contact.', 1),
 (11, 3, 0, 'Washing a patient', 2),
 (12, 0, 4, 'Check the identity of the patient.', 1),
 (13, 0, 5, 'Record allergies.', 1),
 (14, 0, 11, 'The consent form is signed.', 1),
 (15, 0, 7, 'Let the patient rest for five minutes.', 1),
 (16, 0, 8, 'Use a cuff of the right size.', 1),
 (17, 7, 0, 'Welcome the patient and explain the routine of the ward.', 1),
 (18, 0, 9, 'Learn where the emergency trolley is.', 1),
 (19, 0, 10, 'Ask who your mentor is.', 1),
 (20, 4, 0, 'Plan your breaks with your team.', 1),
 (21, 5, 0, 'Ask the ward clerk for a map.', 1),
 (22, 6, 0, 'After six months you lead a shift.', 1),
 (23, 0, 12, 'Ask about latex.', 1);

-- Glossaries: items by letter chapter, type = the home category's type and sub_type = the home
-- section's sub_type; each with its texts.
INSERT INTO glossary_item (id, chapter, title, order_value, section_ref, type, sub_type) VALUES
 (1, 10, 'Artery', 2, 'g_artery', 1, 10),
 (2, 10, 'Aorta', 1, 'g_aorta', 1, 10),
 (3, 11, 'Bladder', 1, 'g_bladder', 1, 10),
 (4, 12, 'Heart', 1, 'g_heart', 1, 10),
 (5, 10, 'Angina pectoris', 1, 'g_angina', 1, 17),
 (6, 10, 'Abdomen', 1, 'd_abdomen', 2, 20),
 (7, 10, 'Arteria', 1, 'l_arteria', 3, 30),
 (8, 11, 'Bursa', 1, 'l_bursa', 3, 30);

INSERT INTO glossary_text (id, glossary_item, text, order_text) VALUES
 (1, 2, 'The main artery, leaving the left ventricle of the heart.', 1),
 (2, 4, 'A muscular pump with four chambers.', 1),
 (3, 1, 'A vessel that carries blood away from the heart; the largest is the aorta.', 1),
 (4, 3, 'The organ that stores urine.', 1),
 (5, 5, 'Chest pain caused by too little blood flow to the heart muscle.', 1),
 (6, 6, 'The part of the body between chest and pelvis.', 1),
 (7, 7, 'Latin for artery.', 1),
 (8, 8, 'Latin for purse: a small sac of fluid near a joint.', 1),
 (9, 4, ' Latin: ', 2),
 (10, 4, 'cor.', 3),
 (11, 4, 'Output', 4),
 (12, 4, '5 dm', 5),
 (13, 4, '3', 6),
 (14, 4, ' of blood a minute, rich in O', 7),
 (15, 4, '2', 8);

-- Styles, assets and references of contents (content) and of glossary texts (glossary_text).
INSERT INTO style (id, glossary_text, content, style_type, html_content) VALUES
 (1, 0, 3, 'bold', NULL),
 (2, 0, 5, 'cross-ref', NULL),
 (3, 0, 6, 'figure', NULL),
 (4, 0, 11, 'intra-ref', NULL),
 (5, 1, 0, 'cross-ref', '<a href=''g_heart''>heart</a>'),
 (6, 3, 0, 'intra-ref', '<a href=''g_aorta''>aorta</a>'),
 (7, 10, 0, 'italic', NULL),
 (8, 11, 0, 'bold', NULL),
 (9, 13, 0, 'sup', NULL),
 (10, 15, 0, 'sub', NULL),
 (11, 0, 13, 'bold', NULL);

-- A figure's link names its picture (assets pictures/<link>.enc, none shipped); a cross reference's
-- link is its target.
INSERT INTO asset (id, cross_ref, glossary_text, content, asset_ref, title, caption, source, link) VALUES
 (1, 1, 0, 5, 'asset_hand_hygiene', 'Hand hygiene', NULL, NULL, 'sec_hand_hygiene'),
 (2, 0, 0, 6, 'fig_washing', 'Figure 1', 'Positions for washing a patient', 'Basic care', 'fig_washing'),
 (4, 0, 0, 6, 'fig_drying', 'Figure 2', 'Drying the skin', 'Basic care', 'fig_drying'),
 (3, 0, 2, 0, 'fig_heart', 'Heart', 'The four chambers of the heart', 'Anatomy', NULL);

INSERT INTO cross_ref (id, glossary_text, content, section_ref) VALUES
 (1, 0, 5, 'sec_hand_hygiene'),
 (2, 1, 0, 'g_heart');

INSERT INTO intra_ref (id, glossary_text, content, chapter_ref, intra_ref_id, para_id) VALUES
 (1, 0, 11, 'ch_basic_care', 'p_washing_1', 'p_washing_1'),
 (2, 3, 0, 'ch_a', 'g_aorta', 'g_aorta');

-- Revision cards: categories, their questions and the references of the questions.
INSERT INTO pf_overview_item (id, category_title, order_value, total_questions) VALUES
 (1, 'Cardiovascular system', 1, 2),
 (2, 'Respiratory system', 0, 1);

INSERT INTO pf_question (id, answer, question, order_value, overview_item, reference_id) VALUES
 (1, 'About 60 to 100 beats per minute.', 'What is the resting heart rate of an adult?', 0, 1, 1),
 (2, 'The left ventricle.', 'Which chamber pumps blood into the aorta?', 1, 1, 0),
 (3, 'About 12 to 20 breaths per minute.', 'What is the breathing rate of an adult at rest?', 0, 2, 0);

INSERT INTO pf_reference (id, title, picture) VALUES
 (1, 'Heart rate', 'reference_heart');

-- Quiz (CK assessment): topics, questions and choices (assess 1 = right answer).
INSERT INTO ck_topic (id, name) VALUES
 ('1', 'Hygiene'),
 ('2', 'Vital signs');

INSERT INTO ck_question (id, topic_id, body) VALUES
 (1, 1, 'When do you clean your hands?'),
 (2, 2, 'Which pulse is normal for an adult at rest?');

INSERT INTO ck_choices (id, assess, bodyAnswer, hint, question_id) VALUES
 (1, 1, 'Before and after each patient contact', 'Think of the moments of hand hygiene.', 1),
 (2, 0, 'Only when they look dirty', 'Germs cannot be seen.', 1),
 (3, 1, '72 beats per minute', 'Normal is 60 to 100.', 2),
 (4, 0, '130 beats per minute', 'That is a tachycardia.', 2);
